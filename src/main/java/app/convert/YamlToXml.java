/*
 * Configures YAML-to-XML conversion with a root element name and an indent. The label mentions the
 * root only when one is given; both fields decide equality and hash.
 */
package app.convert;

import compose.TextParts;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class YamlToXml implements ConvertOption {
    public final int indent;
    public final String root;

    /**
     * root must be non-null, but blank is allowed and means the label omits it; indent is stored
     * unchecked.
     */
    public YamlToXml(String root, int indent) {
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
        this.indent = indent;
    }

    @Override
    public final String label() {
        // Example: root "config" yields a label naming config as the root element, while root ""
        // or "  " yields the plain label.
        return StringsKt.isBlank(this.root) ? "转为 XML" : TextParts.concatThree("转为 XML（根元素 ", this.root, "）");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YamlToXml)) {
            return false;
        }
        YamlToXml yamlToXml = (YamlToXml) obj;
        return Intrinsics.areEqual(this.root, yamlToXml.root) && this.indent == yamlToXml.indent;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.indent) + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "YamlToXml(root=" + this.root + ", indent=" + this.indent + ")";
    }
}
