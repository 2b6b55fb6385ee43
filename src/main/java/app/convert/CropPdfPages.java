/*
 * Requests trimming every edge of the PDF pages by one margin in points; that margin alone decides
 * equality, hash and label.
 */
package app.convert;

import compose.TextParts;

public final class CropPdfPages implements ConvertOption {
    public final int marginPt;

    /**
     * marginPt is stored without range checks, so zero or negative values reach the label
     * unchanged.
     */
    public CropPdfPages(int marginPt) {
        this.marginPt = marginPt;
    }

    @Override
    public final String label() {
        return TextParts.finishWithInt(new StringBuilder("四边各裁 "), this.marginPt, " pt");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof CropPdfPages) && this.marginPt == ((CropPdfPages) obj).marginPt;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.marginPt);
    }

    @Override
    public final String toString() {
        return TextParts.finishWithInt(new StringBuilder("CropPdfPages(marginPt="), this.marginPt, ")");
    }
}
