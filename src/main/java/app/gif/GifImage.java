/*
 * Value holder for a whole animation: canvas size, an ordered list of GifFrame objects, a loop
 * count and a truncated flag, with equality and hashing built from all five fields.
 */
package app.gif;


import util.Bits;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GifImage {
    public final int width;
    public final int height;
    public final List frames;
    public final int loopCount;
    public final boolean truncated;

    public GifImage(int width, int height, List frames, int loopCount, boolean truncated) {
        this.width = width;
        this.height = height;
        this.frames = frames;
        this.loopCount = loopCount;
        this.truncated = truncated;
    }

    /**
     * Adds up every frame's delayCs in int arithmetic; an empty list gives 0, and a list element
     * that isn't a GifFrame throws ClassCastException.
     */
    public final int totalDelayCs() {
        Iterator it = this.frames.iterator();
        int sum = 0;
        while (it.hasNext()) {
            sum += ((GifFrame) it.next()).delayCs;
        }
        return sum;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GifImage)) {
            return false;
        }
        int i = this.width;
        GifImage gifImage = (GifImage) obj;
        // Frames are compared as lists, so their order matters.
        if (i != gifImage.width || this.height != gifImage.height || !Intrinsics.areEqual(this.frames, gifImage.frames) || this.loopCount != gifImage.loopCount) {
            return false;
        }
        return this.truncated == gifImage.truncated;
    }

    @Override
    public final int hashCode() {
        // Folds width, height, frames, loopCount and truncated into one hash, in that order.
        return Boolean.hashCode(this.truncated) + Bits.mixHash(this.loopCount, (this.frames.hashCode() + Bits.mixHash(this.height, Integer.hashCode(this.width) * 31, 31)) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("GifImage(width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(", frames=");
        sb.append(this.frames);
        sb.append(", loopCount=");
        sb.append(this.loopCount);
        sb.append(", truncated=");
        sb.append(this.truncated);
        sb.append(")");
        return sb.toString();
    }
}
