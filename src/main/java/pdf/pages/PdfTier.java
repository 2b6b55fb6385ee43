/*
 * Value object pairing an integer edge size with a float quality, offering a display label and
 * field-wise equality and hashing.
 */
package pdf.pages;

public final class PdfTier {
    public final int maxEdge;

    public PdfTier(int maxEdge, float quality) {
        this.maxEdge = maxEdge;
        this.quality = quality;
    }
    public final float quality;

    public final String formatLabel() {
        // Quality is scaled by 100 and truncated toward zero, e.g. maxEdge 1600 and quality 0.5
        // give "1600px · 质量50".
        int i = (int) (this.quality * 100);
        return this.maxEdge + "px · 质量" + i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PdfTier)) {
            return false;
        }
        PdfTier other = (PdfTier) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, matching
        // Float.hashCode.
        return this.maxEdge == other.maxEdge && Float.compare(this.quality, other.quality) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.quality) + (Integer.hashCode(this.maxEdge) * 31);
    }

    @Override
    public final String toString() {
        return "PdfTier(maxEdge=" + this.maxEdge + ", quality=" + this.quality + ")";
    }
}
