/*
 * A conversion option for rendering PDF pages as images. Format may not be null; scale and quality
 * are stored as given, and equality compares all three.
 */
package app.convert;

import java.util.Objects;

/** Every PDF page rendered at scale times its size in points. */
public final class PdfToImages implements ConvertOption {
    public final ImageFormat format;
    public final float scale;
    public final int quality;

    public PdfToImages(ImageFormat format, float scale, int quality) {
        this.format = Objects.requireNonNull(format, "format");
        this.scale = scale;
        this.quality = quality;
    }

    @Override
    public final String label() {
        return "每页转为 " + this.format.displayName;
    }

    @Override
    public final boolean equals(Object obj) {
        // Float.compare treats NaN as equal to itself and 0.0f as unequal to -0.0f, unlike ==,
        // which keeps equals in step with Float.hashCode.
        return this == obj || (obj instanceof PdfToImages other && this.format == other.format
                && Float.compare(this.scale, other.scale) == 0 && this.quality == other.quality);
    }

    @Override
    public final int hashCode() {
        // Folds the three fields in order with multiplier 31.
        return (this.format.hashCode() * 31 + Float.hashCode(this.scale)) * 31 + this.quality;
    }

    @Override
    public final String toString() {
        return "PdfToImages(format=" + this.format + ", scale=" + this.scale + ", quality=" + this.quality + ")";
    }
}
