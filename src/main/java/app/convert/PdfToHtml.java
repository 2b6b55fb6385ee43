package app.convert;

import java.util.Objects;

/** PDF pages (blank spec = all) as one HTML page; a blank title falls back to the file name. */
public final class PdfToHtml implements ConvertOption {
    public final String spec;
    public final String title;

    public PdfToHtml(String spec, String title) {
        this.spec = Objects.requireNonNull(spec, "spec");
        this.title = Objects.requireNonNull(title, "title");
    }

    @Override
    public final String label() {
        return "转为网页";
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof PdfToHtml other && this.spec.equals(other.spec) && this.title.equals(other.title));
    }

    @Override
    public final int hashCode() {
        return this.spec.hashCode() * 31 + this.title.hashCode();
    }

    @Override
    public final String toString() {
        return "PdfToHtml(spec=" + this.spec + ", title=" + this.title + ")";
    }
}
