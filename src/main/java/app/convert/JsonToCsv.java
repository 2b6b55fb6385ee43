/*
 * Immutable option bundling a Delimiter, a LineEnding and a quoteAll flag. Both object fields are
 * null-checked in the constructor, which lets hashCode call their hashCode without guards.
 * TomlToCsv holds the same fields and label, yet equals checks the class, so a JsonToCsv never
 * equals a TomlToCsv.
 */
package app.convert;

import app.format.LineEnding;
import kotlin.jvm.internal.Intrinsics;
import toml.Delimiter;

public final class JsonToCsv implements ConvertOption {
    public final Delimiter delimiter;
    public final LineEnding ending;
    public final boolean quoteAll;

    public JsonToCsv(Delimiter delimiter, LineEnding ending, boolean quoteAll) {
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        Intrinsics.checkNotNullParameter(ending, "ending");
        this.delimiter = delimiter;
        this.ending = ending;
        this.quoteAll = quoteAll;
    }

    @Override
    public final String label() {
        return "转为 CSV 表格";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonToCsv)) return false;

        JsonToCsv that = (JsonToCsv) other;

        // delimiter and ending are compared by reference with !=, so two options match only when
        // they hold the very same Delimiter and LineEnding objects.
        if (this.delimiter != that.delimiter) return false;
        if (this.ending != that.ending) return false;
        return this.quoteAll == that.quoteAll;
    }

    public final int hashCode() {
        // Folds the fields in the order equals checks them, multiplying by 31 at each step.
        int result = this.delimiter.hashCode();
        result = result * 31 + this.ending.hashCode();
        result = result * 31 + Boolean.hashCode(this.quoteAll);
        return result;
    }

    public final String toString() {
        return "JsonToCsv(delimiter=" + this.delimiter + ", ending=" + this.ending + ", quoteAll=" + this.quoteAll + ")";
    }
}
