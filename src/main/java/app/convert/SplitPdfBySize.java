/*
 * Option for splitting a PDF into parts by a target size in bytes. The label shows the size
 * through Formats.size, and equality and hashing use the raw byte count.
 */
package app.convert;

import strings.TextParts;
import app.util.Formats;

/** PDF 按大小分割。 */
public final class SplitPdfBySize implements ConvertOption {

    public final long targetBytes;

    public SplitPdfBySize(long targetBytes) {
        // Stored as given. Zero and negative values are not rejected here.
        this.targetBytes = targetBytes;
    }

    @Override
    public final String label() {
        return TextParts.join3("按 ", Formats.size(targetBytes), " 分割");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SplitPdfBySize)) {
            return false;
        }

        SplitPdfBySize that = (SplitPdfBySize) other;

        // Compares raw byte counts, so two sizes that Formats.size displays alike can still be
        // unequal.
        if (this.targetBytes != that.targetBytes) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, so 1048576 hashes to 1048576 because its
        // high half is zero.
        return Long.hashCode(this.targetBytes);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("SplitPdfBySize(targetBytes=").append(this.targetBytes).append(")");

        return sb.toString();
    }
}
