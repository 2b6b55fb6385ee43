/*
 * XML-to-YAML option holding an indent width; the label is fixed and does not show the indent.
 */
package app.convert;

/** 转为 YAML */
public final class XmlToYaml implements ConvertOption {
    public final int indent;

    public XmlToYaml(int indent) {
        this.indent = indent;
    }

    @Override
    public final String label() { return "转为 YAML"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XmlToYaml other)) return false;
        if (this.indent != other.indent) return false;
        return true;
    }

    @Override public int hashCode() {
        // Equality and hashing use only the indent, so indent 4 hashes to 4 and matches any other
        // option with indent 4.
        return Integer.hashCode(this.indent);
    }

    @Override public String toString() {
        return "XmlToYaml(" + "indent=" + this.indent + ")";
    }
}
