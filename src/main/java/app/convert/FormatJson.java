/*
 * Holds JSON formatting choices: whether to indent, the indent width, key sorting and an ascii
 * flag. Only pretty and indent reach the label. equals and hashCode use all four fields in one
 * fixed order.
 */
package app.convert;

import hashing.Bits;
import strings.TextParts;

/** 格式化 JSON（{@link #pretty} 不选即压成一行）。 */
public final class FormatJson implements ConvertOption {

    public final boolean pretty;
    public final int indent;
    public final boolean sortKeys;
    public final boolean ascii;

    /**
     * The parameters take indent first and pretty second, unlike the field order, so positional
     * callers must follow this signature.
     */
    public FormatJson(int indent, boolean pretty, boolean sortKeys, boolean ascii) {
        this.pretty = pretty;
        this.indent = indent;
        this.sortKeys = sortKeys;
        this.ascii = ascii;
    }

    @Override
    public final String label() {
        // With pretty true and indent 4, the pieces are "按 ", 4 and " 空格缩进". With pretty false the
        // indent is ignored and the label is "压成一行".
        return this.pretty ? TextParts.appendIntTail(new StringBuilder("按 "), indent, " 空格缩进") : "压成一行";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FormatJson)) {
            return false;
        }

        FormatJson that = (FormatJson) other;

        if (this.pretty != that.pretty) {
            return false;
        }

        // Indent is compared even when pretty is false, so two one-line configurations that differ
        // only in indent are unequal despite sharing a label.
        if (this.indent != that.indent) {
            return false;
        }

        if (this.sortKeys != that.sortKeys) {
            return false;
        }

        if (this.ascii != that.ascii) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are folded in the same order that equals checks them, each step multiplied by
        // 31.
        int hash = Boolean.hashCode(this.pretty) * 31;
        hash = TextParts.mixBoolean(Bits.mixInt(this.indent, hash, 31), 31, this.sortKeys);

        return Boolean.hashCode(this.ascii) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("FormatJson(pretty=").append(this.pretty).append(", indent=").append(this.indent).append(", sortKeys=").append(this.sortKeys).append(", ascii=").append(this.ascii).append(")");

        return sb.toString();
    }
}
