/*
 * Holds an image as a width, a height and an int array of ARGB pixels, with equality, hashing and
 * a string form. The array is stored by reference, so later writes by the caller show through this
 * object and change its hash.
 */
package app.imaging;


import m.Bits;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class Raster {
    public final int width;

    public final int height;

    public final int[] argb;

    public Raster(int[] argb, int width, int height) {
        this.width = width;
        this.height = height;
        this.argb = argb;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof Raster)) {
            return false;
        }
        Raster other = (Raster) object;
        return this.width == other.width
                && this.height == other.height
                && Intrinsics.areEqual(this.argb, other.argb);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.width) * 31;
        result = Bits.a(this.height, result, 31);
        return Arrays.hashCode(this.argb) + result;
    }

    @Override
    public final String toString() {
        // Arrays.toString prints every pixel, so the string grows with width times height.
        String pixelsDisplay = Arrays.toString(this.argb);
        return "Raster(width=" + this.width + ", height=" + this.height
                + ", argb=" + pixelsDisplay + ")";
    }
}
