/*
 * Immutable option holding an int fontSize, a PaperSize, an int marginPt, a float lineHeight and
 * the flags firstLineIndent and numberPages. Only paper is null-checked, and every number is
 * stored without a range check. equals compares all six fields in declaration order. hashCode
 * folds them in the same order with the multiplier 31, so the two stay consistent.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;

public final class TextToPdf implements ConvertOption {

    public final int fontSize;
    public final PaperSize paper;
    public final int marginPt;
    public final float lineHeight;
    public final boolean firstLineIndent;
    public final boolean numberPages;

    public TextToPdf(int fontSize, PaperSize paper, int marginPt, float lineHeight, boolean firstLineIndent, boolean numberPages) {
        Intrinsics.checkNotNullParameter(paper, "paper");
        this.fontSize = fontSize;
        this.paper = paper;
        this.marginPt = marginPt;
        this.lineHeight = lineHeight;
        this.firstLineIndent = firstLineIndent;
        this.numberPages = numberPages;
    }

    @Override
    public final String label() {
        return "印成 PDF";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextToPdf)) return false;
        TextToPdf that = (TextToPdf) other;
        if (this.fontSize != that.fontSize) return false;
        // paper is compared by reference, so matching options must share the same PaperSize
        // instance.
        if (this.paper != that.paper) return false;
        if (this.marginPt != that.marginPt) return false;
        // Float.compare instead of == makes NaN equal to NaN and tells 0.0f from -0.0f, the same
        // rules Float.hashCode follows.
        if (Float.compare(this.lineHeight, that.lineHeight) != 0) return false;
        if (this.firstLineIndent != that.firstLineIndent) return false;
        return this.numberPages == that.numberPages;
    }

    public final int hashCode() {
        int result = Integer.hashCode(this.fontSize);
        result = result * 31 + this.paper.hashCode();
        result = result * 31 + Integer.hashCode(this.marginPt);
        // Float.hashCode uses the float's bit pattern, so lineHeight 1.5f contributes 0x3FC00000.
        result = result * 31 + Float.hashCode(this.lineHeight);
        result = result * 31 + Boolean.hashCode(this.firstLineIndent);
        result = result * 31 + Boolean.hashCode(this.numberPages);
        return result;
    }

    public final String toString() {
        return "TextToPdf(fontSize=" + this.fontSize + ", paper=" + this.paper +
                ", marginPt=" + this.marginPt + ", lineHeight=" + this.lineHeight +
                ", firstLineIndent=" + this.firstLineIndent + ", numberPages=" + this.numberPages + ")";
    }
}
