/*
 * Describes splitting a GIF into frame images: target ImageFormat, whether to keep only the first
 * frame, and a quality number. The label depends on the first two. Equality and hashing use all
 * three.
 */
package app.convert;

import strings.TextParts;
import kotlin.jvm.internal.Intrinsics;

/** GIF 拆帧。 */
public final class GifToImages implements ConvertOption {

    public final ImageFormat format;
    public final boolean firstFrameOnly;
    public final int quality;

    public GifToImages(ImageFormat format, boolean firstFrameOnly, int quality) {
        Intrinsics.checkNotNullParameter(format, "format");

        // The quality is stored as given, with no range check.
        this.format = format;
        this.firstFrameOnly = firstFrameOnly;
        this.quality = quality;
    }

    @Override
    public final String label() {
        // With firstFrameOnly true the caption starts "导出首帧为 ", otherwise "每帧导出为 ", followed by
        // format.displayName in both cases.
        return this.firstFrameOnly ? TextParts.join2("导出首帧为 ", this.format.displayName) : TextParts.join2("每帧导出为 ", this.format.displayName);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof GifToImages)) {
            return false;
        }

        GifToImages that = (GifToImages) other;

        // Formats are compared by identity rather than equals.
        if (this.format != that.format) {
            return false;
        }

        if (this.firstFrameOnly != that.firstFrameOnly) {
            return false;
        }

        // Quality is part of equality even though the label never shows it, so two options with
        // the same label can be unequal.
        if (this.quality != that.quality) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes format, firstFrameOnly and quality in equals' order, adding quality last.
        int hash = TextParts.mixBoolean(this.format.hashCode() * 31, 31, this.firstFrameOnly);

        return Integer.hashCode(this.quality) + hash;
    }

    @Override
    public final String toString() {
        return TextParts.appendIntTail(new StringBuilder("GifToImages(format=").append(this.format).append(", firstFrameOnly=").append(this.firstFrameOnly).append(", quality="), this.quality, ")");
    }
}
