/*
 * XML-to-JSON option holding an indent width; the label is fixed and does not show the indent.
 */
package app.convert;

/** 转为 JSON */
public final class XmlToJson implements ConvertOption {
    public final int indent;

    public XmlToJson(int indent) {
        this.indent = indent;
    }

    @Override
    public final String label() { return "转为 JSON"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XmlToJson other)) return false;
        if (this.indent != other.indent) return false;
        return true;
    }

    @Override public int hashCode() {
        // Equality and hashing use only the indent, so indent 2 hashes to 2 and matches any other
        // option with indent 2.
        return Integer.hashCode(this.indent);
    }

    @Override public String toString() {
        return "XmlToJson(" + "indent=" + this.indent + ")";
    }
}
