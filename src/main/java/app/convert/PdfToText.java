/*
 * A text-extraction option holding a page spec string. Null is rejected at construction, and
 * equality and hash use only spec, so equal specs give interchangeable options.
 */
package app.convert;

import java.util.Objects;

/** Text of the PDF pages in spec (blank = all). */
public final class PdfToText implements ConvertOption {
    public final String spec;

    public PdfToText(String spec) {
        this.spec = Objects.requireNonNull(spec, "spec");
    }

    @Override
    public final String label() {
        return "提取文字";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PdfToText other && this.spec.equals(other.spec));
    }

    @Override
    public final int hashCode() {
        return this.spec.hashCode();
    }

    @Override
    public final String toString() {
        return "PdfToText(spec=" + this.spec + ")";
    }
}
