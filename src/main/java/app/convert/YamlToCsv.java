/*
 * YAML-to-CSV option holding a delimiter, a line ending and a quoteAll flag; the label is fixed,
 * and all three fields feed equality, hashing and toString.
 */
package app.convert;

import app.format.LineEnding;
import toml.Delimiter;

/** 转为 CSV 表格 */
public final class YamlToCsv implements ConvertOption {
    public final Delimiter delimiter;
    public final LineEnding ending;
    public final boolean quoteAll;

    public YamlToCsv(Delimiter delimiter, LineEnding ending, boolean quoteAll) {
        this.delimiter = delimiter;
        this.ending = ending;
        this.quoteAll = quoteAll;
    }

    @Override
    public final String label() { return "转为 CSV 表格"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof YamlToCsv other)) return false;
        // The delimiter and the ending are compared by identity, and the flag is compared by value
        // below.
        if (this.delimiter != other.delimiter) return false;
        if (this.ending != other.ending) return false;
        if (this.quoteAll != other.quoteAll) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = this.delimiter.hashCode();
        result = 31 * result + this.ending.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, so two options differing only
        // in quoteAll get hashes exactly 6 apart.
        result = 31 * result + Boolean.hashCode(this.quoteAll);
        return result;
    }

    @Override public String toString() {
        return "YamlToCsv(" + "delimiter=" + this.delimiter + ", " + "ending=" + this.ending + ", " + "quoteAll=" + this.quoteAll + ")";
    }
}
