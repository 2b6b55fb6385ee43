/*
 * Immutable conversion option that carries a list of integer sizes and returns a fixed label. It
 * compares and hashes by that list alone.
 */
package app.convert;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class ImageToIco implements ConvertOption {
    /**
     * Stored as passed in, not copied, so equality follows the list's current contents in order:
     * [16, 32] and [32, 16] are different options.
     */
    public final List<Integer> sizes;

    static {
        ArraysKt.asList(new Integer[]{16, 32, 48, 256});
    }

    public ImageToIco(List<Integer> sizes) {
        this.sizes = sizes;
    }
    @Override
    public final String label() {
        return "做成图标 ICO";
    }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageToIco)) return false;
        ImageToIco that = (ImageToIco) other;
        return Intrinsics.areEqual(this.sizes, that.sizes);
    }
    public final int hashCode() {
        // List.hashCode over the same list keeps this consistent with equals, and it requires
        // sizes to be non-null.
        return this.sizes.hashCode();
    }
    public final String toString() {
        return "ImageToIco(sizes=" + this.sizes + ")";
    }
}
