/*
 * Media state holding the loaded entries and whether access to them is partial. Equality compares
 * the list by its own equals, plus the flag. hashCode dereferences entries, so the list must be
 * non-null.
 */
package app.files.ui;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ReadyState implements MediaState {
    public final List entries;
    public final boolean partialAccess;

    public ReadyState(List entries, boolean partialAccess) {
        this.entries = entries;
        this.partialAccess = partialAccess;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadyState)) {
            return false;
        }
        ReadyState readyState = (ReadyState) obj;
        return Intrinsics.areEqual(this.entries, readyState.entries) && this.partialAccess == readyState.partialAccess;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.partialAccess) + (this.entries.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Ready(entries=" + this.entries + ", partialAccess=" + this.partialAccess + ")";
    }
}
