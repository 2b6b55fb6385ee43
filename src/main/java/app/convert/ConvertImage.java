/*
 * Describes an image conversion request by target format, quality and longest-edge limit, and
 * gives it a short label plus value-style equality. Only the format reaches the label, so options
 * that differ in quality or maxEdge look alike to the user but still compare unequal.
 */
package app.convert;

import compose.TextParts;
import hashing.Bits;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertImage implements ConvertOption {
    public final ImageFormat format;
    public final int maxEdge;
    public final int quality;

    /**
     * Arguments come in the order format, quality, maxEdge, which is not the field order. quality
     * and maxEdge are stored unchecked, so zero or negative values pass straight through.
     */
    public ConvertImage(ImageFormat format, int quality, int maxEdge) {
        Intrinsics.checkNotNullParameter(format, "format");
        this.format = format;
        this.quality = quality;
        this.maxEdge = maxEdge;
    }

    @Override
    public final String label() {
        return TextParts.concat("转为 ", this.format.displayName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertImage)) {
            return false;
        }
        ConvertImage convertImage = (ConvertImage) obj;
        if (this.format != convertImage.format) {
            return false;
        }
        return this.quality == convertImage.quality && this.maxEdge == convertImage.maxEdge;
    }

    @Override
    public final int hashCode() {
        // Mixes the same three fields that equals compares, so equal options always get equal
        // hashes.
        return Integer.hashCode(this.maxEdge) + Bits.hashWithInt(this.quality, this.format.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConvertImage(format=");
        sb.append(this.format);
        sb.append(", quality=");
        sb.append(this.quality);
        sb.append(", maxEdge=");
        return TextParts.finishWithInt(sb, this.maxEdge, ")");
    }
}
