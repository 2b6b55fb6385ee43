/*
 * Carries the settings for stamping text onto a GIF: text, spot, a tiled flag, opacity, tilt and
 * size percentages. The numbers are kept exactly as passed. The label is fixed, while equals,
 * hashCode and toString cover all six fields.
 */
package app.convert;

import hashing.Bits;
import strings.TextParts;
import kotlin.jvm.internal.Intrinsics;

/** GIF 加文字水印。 */
public final class GifWatermark implements ConvertOption {

    public final String text;
    public final int spot;
    public final boolean tiled;
    public final int opacityPercent;
    public final int tilt;
    public final int sizePercent;

    public GifWatermark(String text, int spot, boolean tiled, int opacityPercent, int tilt, int sizePercent) {
        // Only text is null-checked, because the other parameters are primitives.
        Intrinsics.checkNotNullParameter(text, "text");

        this.text = text;
        this.spot = spot;
        this.tiled = tiled;
        // The percentages are stored without clamping, so values outside 0 to 100 pass through
        // unchanged.
        this.opacityPercent = opacityPercent;
        this.tilt = tilt;
        this.sizePercent = sizePercent;
    }

    @Override
    public final String label() {
        // The caption ignores every field, so differently configured watermarks show the same
        // label.
        return "GIF 加水印";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof GifWatermark)) {
            return false;
        }

        GifWatermark that = (GifWatermark) other;

        // Text compares by content through areEqual, and the five primitive fields compare by
        // value. The first mismatch returns false.
        if (!Intrinsics.areEqual(this.text, that.text)) {
            return false;
        }

        if (this.spot != that.spot) {
            return false;
        }

        if (this.tiled != that.tiled) {
            return false;
        }

        if (this.opacityPercent != that.opacityPercent) {
            return false;
        }

        if (this.tilt != that.tilt) {
            return false;
        }

        if (this.sizePercent != that.sizePercent) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the text hash times 31, then folds spot, tiled, opacity and tilt in equals'
        // order, and adds sizePercent last.
        int hash = this.text.hashCode() * 31;
        hash = TextParts.mixBoolean(Bits.mixInt(this.spot, hash, 31), 31, this.tiled);
        hash = Bits.mixInt(this.opacityPercent, hash, 31);
        hash = Bits.mixInt(this.tilt, hash, 31);

        return Integer.hashCode(this.sizePercent) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        // Prints the watermark text as is, for debugging and logging of the option.
        sb.append("GifWatermark(text=").append(this.text).append(", spot=").append(this.spot).append(", tiled=").append(this.tiled).append(", opacityPercent=").append(this.opacityPercent).append(", tilt=").append(this.tilt).append(", sizePercent=").append(this.sizePercent).append(")");

        return sb.toString();
    }
}
