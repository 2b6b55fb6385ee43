/*
 * Describes a PDF image-extraction step by a minimum edge and an output ImageFormat. The label
 * shows the format's displayName between full-width brackets. Equality, hash and text form use
 * both fields.
 */
package app.convert;

import strings.TextParts;
import kotlin.jvm.internal.Intrinsics;

public final class ExtractPdfImages implements ConvertOption {

    /**
     * Stored as given, with no range check.
     */
    public final int minEdge;
    public final ImageFormat format;

    public ExtractPdfImages(int minEdge, ImageFormat format) {
        Intrinsics.checkNotNullParameter(format, "format");

        this.minEdge = minEdge;
        this.format = format;
    }

    @Override
    public final String label() {
        return TextParts.join3("提取图片（", format.displayName, "）");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ExtractPdfImages)) {
            return false;
        }

        ExtractPdfImages that = (ExtractPdfImages) other;

        if (minEdge != that.minEdge) {
            return false;
        }

        // Formats are compared by identity (!=), not by equals.
        if (format != that.format) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int hash = Integer.hashCode(minEdge);
        hash = hash * 31 + format.hashCode();
        // Quality is not a field. The fixed 92 is folded into every hash and printed by toString,
        // so it never tells two instances apart.
        hash = hash * 31 + Integer.hashCode(92);

        return hash;
    }

    @Override
    public final String toString() {
        return "ExtractPdfImages(minEdge=" + minEdge + ", format=" + format + ", quality=" + 92 + ")";
    }
}
