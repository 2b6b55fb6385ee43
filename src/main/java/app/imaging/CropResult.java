/*
 * Immutable value that pairs a PixelRect with a notes list and compares and hashes by both.
 */
package app.imaging;


import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class CropResult {
    public final PixelRect rect;

    public final List notes;

    public CropResult(PixelRect rect, List notes) {
        this.rect = rect;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CropResult)) {
            return false;
        }
        CropResult other = (CropResult) object;
        return Intrinsics.areEqual(this.rect, other.rect)
                && Intrinsics.areEqual(this.notes, other.notes);
    }

    @Override
    public final int hashCode() {
        // Both rect and notes must be non-null here, since hashCode is called on each. Example: a
        // rect hash of 7 and a notes hash of 5 give 7 * 31 + 5 = 222.
        int result = this.rect.hashCode();
        return (result * 31) + this.notes.hashCode();
    }

    @Override
    public final String toString() {
        return "CropOf(rect=" + this.rect + ", notes=" + this.notes + ")";
    }
}
