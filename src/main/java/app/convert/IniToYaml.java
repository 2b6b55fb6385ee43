/*
 * Immutable option carrying one int, indent, used alone for equality and hashing. Its label
 * matches JsonToYaml and TomlToYaml, but equals checks the class, so those never compare equal to
 * it.
 */
package app.convert;

public final class IniToYaml implements ConvertOption {
    public final int indent;

    public IniToYaml(int indent) {
        this.indent = indent;
    }


    @Override
    public final String label() {
        return "转为 YAML";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IniToYaml)) return false;
        IniToYaml that = (IniToYaml) other;
        return this.indent == that.indent;
    }


    public final int hashCode() {
        // The hash is the indent itself, e.g. 2 hashes to 2.
        return Integer.hashCode(this.indent);
    }


    public final String toString() {
        return "IniToYaml(indent=" + this.indent + ")";
    }
}
