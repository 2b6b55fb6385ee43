/*
 * Immutable option carrying one int, indent, used alone for equality and hashing. Its label
 * matches IniToYaml and JsonToYaml, but the class check in equals keeps them distinct.
 */
package app.convert;

public final class TomlToYaml implements ConvertOption {

    public final int indent;

    public TomlToYaml(int indent){
        this.indent = indent;
    }

    @Override
    public final String label() {
        return "转为 YAML";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TomlToYaml)) return false;
        TomlToYaml that = (TomlToYaml) other;
        return this.indent == that.indent;
    }

    public final int hashCode() {
        // The hash is the indent itself, e.g. 2 hashes to 2.
        return Integer.hashCode(this.indent);
    }

    public final String toString() {
        return "TomlToYaml(indent=" + this.indent + ")";
    }

}
