/*
 * Immutable option holding one int, parts, which drives its label, its equality and its hashing.
 */
package app.convert;

public final class SplitPdfIntoParts implements ConvertOption {
    public final int parts;
    public SplitPdfIntoParts(int parts) {
        this.parts = parts;
    }
    @Override
    public final String label() {
        // Concatenates parts without checks, so 3 gives a label containing 3, and 0 or a negative
        // count appears as is.
        return "拆成 " + parts + " 份";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SplitPdfIntoParts)) return false;
        SplitPdfIntoParts that = (SplitPdfIntoParts) other;
        return this.parts == that.parts;
    }

    public final int hashCode() {
        return Integer.hashCode(this.parts);
    }

    public final String toString() {
        return "SplitPdfIntoParts(parts=" + this.parts + ")";
    }
}
