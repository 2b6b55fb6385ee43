/*
 * Holds one animation frame as a flat ARGB pixel array plus its delay, which GifEncoder writes
 * into the frame's delay field after clamping it.
 */
package app.gif;


import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class GifFrame {
    public final int[] argb;
    public final int delayCs;

    /**
     * Keeps the caller's array itself, so later changes to that array show up in the frame.
     */
    public GifFrame(int[] argb, int delayCs) {
        this.argb = argb;
        this.delayCs = delayCs;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GifFrame)) {
            return false;
        }
        int[] argb = this.argb;
        GifFrame gifFrame = (GifFrame) obj;
        int[] otherArgb = gifFrame.argb;
        if (!Intrinsics.areEqual(argb, otherArgb)) {
            return false;
        }
        return this.delayCs == gifFrame.delayCs;
    }

    @Override
    public final int hashCode() {
        // Hashes the array contents together with the delay.
        return Integer.hashCode(this.delayCs) + (Arrays.hashCode(this.argb) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GifFrame(argb=");
        sb.append(Arrays.toString(this.argb));
        sb.append(", delayCs=");
        sb.append(this.delayCs);
        sb.append(")");
        return sb.toString();
    }
}
