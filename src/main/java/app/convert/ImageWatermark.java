/*
 * Immutable option describing a watermark through a text, an optional logoFrom string and five
 * settings: spot, tiled, opacityPercent, tilt and sizePercent. The constructor rejects a null text
 * but accepts a null logoFrom, and none of the numbers is range-checked here. equals, hashCode and
 * toString all cover the same seven fields in the same order. Two options built from identical
 * settings therefore behave as one key in a set or map.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;

public final class ImageWatermark implements ConvertOption {
    public final String text;
    public final int spot;
    public final boolean tiled;
    public final int opacityPercent;
    public final int tilt;
    public final String logoFrom;
    public final int sizePercent;

    public ImageWatermark(String text, int spot, boolean tiled, int opacityPercent, int tilt, String logoFrom, int sizePercent) {
        // Runs before any assignment, so a null text fails the construction outright; logoFrom has
        // no such check.
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.spot = spot;
        this.tiled = tiled;
        this.opacityPercent = opacityPercent;
        this.tilt = tilt;
        this.logoFrom = logoFrom;
        this.sizePercent = sizePercent;
    }

    @Override
    public final String label() {
        return "图片加水印";
    }
    public final String getLogoFrom() {
        return this.logoFrom;
    }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageWatermark)) return false;
        ImageWatermark that = (ImageWatermark) other;
        if (!Intrinsics.areEqual(this.text, that.text)) return false;
        if (this.spot != that.spot) return false;
        if (this.tiled != that.tiled) return false;
        if (this.opacityPercent != that.opacityPercent) return false;
        if (this.tilt != that.tilt) return false;
        // areEqual counts two null logoFrom values as equal, and a null value against a non-null
        // one as different.
        if (!Intrinsics.areEqual(this.logoFrom, that.logoFrom)) return false;
        return this.sizePercent == that.sizePercent;
    }
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, wrapping on
        // int overflow; a null logoFrom adds 0.
        int result = this.text.hashCode();
        result = result * 31 + Integer.hashCode(this.spot);
        result = result * 31 + Boolean.hashCode(this.tiled);
        result = result * 31 + Integer.hashCode(this.opacityPercent);
        result = result * 31 + Integer.hashCode(this.tilt);
        result = result * 31 + (this.logoFrom == null ? 0 : this.logoFrom.hashCode());
        result = result * 31 + Integer.hashCode(this.sizePercent);
        return result;
    }
    public final String toString() {
        return "ImageWatermark(text=" + this.text + ", spot=" + this.spot + ", tiled=" + this.tiled + ", opacityPercent=" + this.opacityPercent + ", tilt=" + this.tilt + ", logoFrom=" + this.logoFrom + ", sizePercent=" + this.sizePercent + ")";
    }
}
