/*
 * Requests YAML-to-JSON conversion with an output indent. The indent alone decides equality and
 * hash, but the label never mentions it.
 */
package app.convert;

import compose.TextParts;

public final class YamlToJson implements ConvertOption {
    public final int indent;

    /**
     * indent is stored unchecked, so zero or negative values are kept as given.
     */
    public YamlToJson(int indent) {
        this.indent = indent;
    }

    @Override
    public final String label() {
        return "转为 JSON";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof YamlToJson) && this.indent == ((YamlToJson) obj).indent;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.indent);
    }

    @Override
    public final String toString() {
        return TextParts.finishWithInt(new StringBuilder("YamlToJson(indent="), this.indent, ")");
    }
}
