/*
 * Describes a PDF text watermark laid out in columns and rows, with opacity, tilt, gray level and
 * a page spec. The label is a fixed caption. equals, hashCode and toString each walk the seven
 * fields in declaration order, so any new field must be added to all three.
 */
package app.convert;

import hashing.Bits;
import strings.TextParts;
import kotlin.jvm.internal.Intrinsics;

/** PDF 加水印。 */
public final class PdfWatermark implements ConvertOption {

    public final String text;
    public final int columns;
    public final int rows;
    public final int opacityPercent;
    public final int tilt;
    public final int grayPercent;
    /**
     * Page-spec text, kept unparsed.
     */
    public final String spec;

    /**
     * Only text and spec go through Intrinsics.checkNotNullParameter. The numbers are stored as given, with no
     * range check.
     */
    public PdfWatermark(String text, int columns, int rows, int opacityPercent, int tilt, int grayPercent, String spec) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(spec, "spec");

        this.text = text;
        this.columns = columns;
        this.rows = rows;
        this.opacityPercent = opacityPercent;
        this.tilt = tilt;
        this.grayPercent = grayPercent;
        this.spec = spec;
    }

    @Override
    public final String label() {
        // The caption is the same for every configuration and does not mention the text, grid or
        // pages.
        return "加水印";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PdfWatermark)) {
            return false;
        }

        PdfWatermark that = (PdfWatermark) other;

        // Text and spec compare by content. The five ints compare by value, and the first
        // difference returns false.
        if (!Intrinsics.areEqual(text, that.text)) {
            return false;
        }

        if (columns != that.columns) {
            return false;
        }

        if (rows != that.rows) {
            return false;
        }

        if (opacityPercent != that.opacityPercent) {
            return false;
        }

        if (tilt != that.tilt) {
            return false;
        }

        if (grayPercent != that.grayPercent) {
            return false;
        }

        if (!Intrinsics.areEqual(spec, that.spec)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds with the text hash times 31, folds columns, rows, opacity, tilt and gray in order,
        // then adds the spec hash without a further multiply.
        int hash = text.hashCode() * 31;
        hash = Bits.mixInt(columns, hash, 31);
        hash = Bits.mixInt(rows, hash, 31);
        hash = Bits.mixInt(opacityPercent, hash, 31);
        hash = Bits.mixInt(tilt, hash, 31);
        hash = Bits.mixInt(grayPercent, hash, 31);

        return spec.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Spec is appended last through appendTail, which also supplies the closing parenthesis.
        return TextParts.appendTail(new StringBuilder("PdfWatermark(text=").append(text).append(", columns=").append(columns).append(", rows=").append(rows).append(", opacityPercent=").append(opacityPercent).append(", tilt=").append(tilt).append(", grayPercent=").append(grayPercent).append(", spec="), spec, ")");
    }
}
