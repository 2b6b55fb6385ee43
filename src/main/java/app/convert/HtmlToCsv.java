/*
 * Describes turning HTML tables into CSV with a chosen Delimiter and LineEnding. Both are
 * required. The label is fixed, and equality and hashing use both fields.
 */
package app.convert;

import app.format.LineEnding;
import toml.Delimiter;
import kotlin.jvm.internal.Intrinsics;

/** 网页表格转 CSV */
public final class HtmlToCsv implements ConvertOption {

    public final Delimiter delimiter;
    public final LineEnding ending;

    public HtmlToCsv(Delimiter delimiter, LineEnding ending) {
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        // Both arguments are rejected when null, so hashCode can call their methods without
        // checks.
        Intrinsics.checkNotNullParameter(ending, "ending");

        this.delimiter = delimiter;
        this.ending = ending;
    }

    @Override
    public final String label() {
        // The caption does not reflect the delimiter or line ending, so every configuration shares
        // it.
        return "网页表格转 CSV";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof HtmlToCsv)) {
            return false;
        }

        HtmlToCsv that = (HtmlToCsv) other;

        // Delimiter and ending are compared by identity, not equals.
        if (this.delimiter != that.delimiter) {
            return false;
        }

        if (this.ending != that.ending) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // hash = delimiter hash * 31 + ending hash. Swapping which values are assigned changes the
        // result.
        int hash = this.delimiter.hashCode();
        hash = hash * 31 + this.ending.hashCode();

        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("HtmlToCsv(delimiter=").append(this.delimiter).append(", ending=").append(this.ending).append(")");

        return sb.toString();
    }
}
