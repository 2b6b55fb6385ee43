/*
 * Immutable option carrying one int, indent, that alone decides equality and hashing. It never
 * equals an IniToJson with the same indent, because equals checks the class.
 */
package app.convert;

public final class TomlToJson implements ConvertOption {
    public final int indent;

    public TomlToJson(int indent) {
        this.indent = indent;
    }

    @Override
    public final String label() {
        return "转为 JSON";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TomlToJson)) return false;
        TomlToJson that = (TomlToJson) other;
        return this.indent == that.indent;
    }

    public final int hashCode() {
        // The hash is the indent itself, e.g. 4 hashes to 4.
        return Integer.hashCode(this.indent);
    }
    public final String toString() {
        return "TomlToJson(indent=" + this.indent + ")";
    }
}
