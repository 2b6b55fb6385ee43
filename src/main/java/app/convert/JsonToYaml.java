/*
 * Immutable option carrying one int, indent, which alone drives equality and hashing. It never
 * equals IniToYaml or TomlToYaml, since equals checks the class.
 */
package app.convert;

public final class JsonToYaml implements ConvertOption {
    public final int indent;

    public JsonToYaml(int indent) {
        this.indent = indent;
    }

    @Override
    public final String label() {
        return "转为 YAML";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonToYaml)) return false;
        JsonToYaml that = (JsonToYaml) other;
        return this.indent == that.indent;
    }

    public final int hashCode() {
        // The hash is the indent itself, e.g. 2 hashes to 2.
        return Integer.hashCode(this.indent);
    }

    public final String toString() {
        return "JsonToYaml(indent=" + this.indent + ")";
    }
}
