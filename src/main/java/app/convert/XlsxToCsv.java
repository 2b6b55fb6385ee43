/*
 * Worksheet-to-CSV option carrying a delimiter and a line ending; the label is fixed, and both
 * fields only serve equality, hashing and toString.
 */
package app.convert;

import app.format.LineEnding;
import toml.Delimiter;

/** 工作表转 CSV */
public final class XlsxToCsv implements ConvertOption {
    public final Delimiter delimiter;
    public final LineEnding ending;

    public XlsxToCsv(Delimiter delimiter, LineEnding ending) {
        this.delimiter = delimiter;
        this.ending = ending;
    }

    @Override
    public final String label() { return "表格转 CSV"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XlsxToCsv other)) return false;
        // Both fields are compared by identity, and hashCode folds the delimiter and then the
        // ending with 31, so equal options always hash alike.
        if (this.delimiter != other.delimiter) return false;
        if (this.ending != other.ending) return false;
        return true;
    }

    @Override public int hashCode() {
        int result = this.delimiter.hashCode();
        result = 31 * result + this.ending.hashCode();
        return result;
    }

    @Override public String toString() {
        return "XlsxToCsv(" + "delimiter=" + this.delimiter + ", " + "ending=" + this.ending + ")";
    }
}
