/*
 * Immutable option carrying a single int, indent. IniToJson(2) equals any other IniToJson(2) but
 * never a TomlToJson(2), despite the identical label.
 */
package app.convert;

public final class IniToJson implements ConvertOption {

    public final int indent;

    public IniToJson(int indent) {
        this.indent = indent;
    }

    @Override
    public final String label() {
        return "转为 JSON";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IniToJson)) return false;
        IniToJson that = (IniToJson) other;
        return this.indent == that.indent;
    }

    public final int hashCode() {
        // Integer.hashCode returns the value itself, so indent 4 hashes to 4.
        return Integer.hashCode(this.indent);
    }
    public final String toString() {
        return "IniToJson(indent=" + this.indent + ")";
    }
}
