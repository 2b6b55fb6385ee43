/*
 * Immutable option holding a non-null root string and an int indent, both of which take part in
 * equality and hashing.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;

public final class JsonToXml implements ConvertOption {

    public final String root;
    public final int indent;

    public JsonToXml(String root, int indent) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
        this.indent = indent;
    }

    @Override
    public final String label() {
        return "转为 XML";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonToXml)) return false;
        JsonToXml that = (JsonToXml) other;
        // Exact string match on root is checked first, then indent.
        if (!Intrinsics.areEqual(this.root, that.root)) return false;
        return this.indent == that.indent;
    }

    public final int hashCode() {
        // Example: root "a" hashes to 97, so with indent 2 the result is 97 * 31 + 2 = 3009.
        int result = this.root.hashCode();
        result = result * 31 + Integer.hashCode(this.indent);
        return result;
    }

    public final String toString() {
        return "JsonToXml(root=" + this.root + ", indent=" + this.indent + ")";
    }
}
