/*
 * Immutable record of an image transform. It holds the source size, a rotation in degrees, a flip
 * mode, an optional crop rectangle, the output size, a quarter-turn flag and a list of notes. It
 * compares field by field, hashes all nine fields in declaration order and lists each field in
 * toString.
 */
package app.imaging;

import C.DataClassParts;


import m.Bits;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class TransformPlan {
    public final int sourceWidth;
    public final int sourceHeight;
    public final float degrees;
    public final FlipMode flip;
    public final PixelRect crop;
    public final int outWidth;
    public final int outHeight;
    public final boolean quarterTurn;

    public final ArrayList notes;

    public TransformPlan(
            int sourceWidth,
            int sourceHeight,
            float degrees,
            FlipMode flip,
            PixelRect crop,
            int outWidth,
            int outHeight,
            boolean quarterTurn,
            ArrayList notes
    ) {
        this.sourceWidth = sourceWidth;
        this.sourceHeight = sourceHeight;
        this.degrees = degrees;
        this.flip = flip;
        this.crop = crop;
        this.outWidth = outWidth;
        this.outHeight = outHeight;
        this.quarterTurn = quarterTurn;
        this.notes = notes;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TransformPlan)) {
            return false;
        }
        TransformPlan other = (TransformPlan) object;
        return this.sourceWidth == other.sourceWidth
                && this.sourceHeight == other.sourceHeight
                && Float.compare(this.degrees, other.degrees) == 0
                && this.flip == other.flip
                && Intrinsics.areEqual(this.crop, other.crop)
                && this.outWidth == other.outWidth
                && this.outHeight == other.outHeight
                && this.quarterTurn == other.quarterTurn
                && this.notes.equals(other.notes);
    }

    /**
     * flip and notes must be non-null here because hashCode is called on them directly. A null
     * crop is allowed and counts as 0.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.sourceWidth) * 31;
        result = DataClassParts.a(Bits.a(this.sourceHeight, result, 31), 31, this.degrees);
        result = (this.flip.hashCode() + result) * 31;
        PixelRect crop = this.crop;
        // Example: with crop null the running result r becomes (r + 0) * 31, so a plan without a
        // crop still mixes in a step for that field.
        result = (result + (crop == null ? 0 : crop.hashCode())) * 31;
        result = Bits.a(this.outWidth, result, 31);
        result = DataClassParts.f(Bits.a(this.outHeight, result, 31), 31, this.quarterTurn);
        return this.notes.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Plan(sourceWidth=" + this.sourceWidth + ", sourceHeight="
                + this.sourceHeight + ", degrees=" + this.degrees + ", flip="
                + this.flip + ", crop=" + this.crop + ", outWidth="
                + this.outWidth + ", outHeight=" + this.outHeight + ", quarterTurn="
                + this.quarterTurn + ", notes=" + this.notes + ")";
    }
}
