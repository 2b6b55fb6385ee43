/*
 * A table-export option holding a page spec string. A null spec is rejected with a
 * NullPointerException; equals and hashCode use only spec.
 */
package app.convert;

import java.util.Objects;

/** Tables found on the PDF pages in spec (blank = all), one worksheet each. */
public final class PdfToXlsx implements ConvertOption {
    public final String spec;

    public PdfToXlsx(String spec) {
        this.spec = Objects.requireNonNull(spec, "spec");
    }

    @Override
    public final String label() {
        return "表格转 Excel";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PdfToXlsx other && this.spec.equals(other.spec));
    }

    @Override
    public final int hashCode() {
        return this.spec.hashCode();
    }

    @Override
    public final String toString() {
        return "PdfToXlsx(spec=" + this.spec + ")";
    }
}
