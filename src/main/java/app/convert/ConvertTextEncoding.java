/*
 * Describes re-encoding text from an optional source encoding to a required target, with a
 * byte-order-mark flag and a line ending. The label shows target and bom but not source or ending,
 * so two options can share a label yet compare unequal.
 */
package app.convert;

import app.format.LineEnding;
import app.format.TextEncoding;
import compose.TextParts;
import kotlin.jvm.internal.Intrinsics;

public final class ConvertTextEncoding implements ConvertOption {
    public final boolean bom;
    public final LineEnding ending;
    public final TextEncoding source;
    public final TextEncoding target;

    /**
     * target and ending must be non-null; source may be null, and both equals and hashCode
     * tolerate that.
     */
    public ConvertTextEncoding(TextEncoding source, TextEncoding target, boolean bom, LineEnding ending) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(ending, "ending");
        this.source = source;
        this.target = target;
        this.bom = bom;
        this.ending = ending;
    }

    @Override
    public final String label() {
        // With bom set, the label gains a note that a BOM is written; otherwise it is just the
        // prefix plus the target's display name.
        if (this.bom) {
            return "转成 " + this.target.displayName + "（带 BOM）";
        }
        return TextParts.concat("转成 ", this.target.displayName);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConvertTextEncoding)) {
            return false;
        }
        ConvertTextEncoding convertTextEncoding = (ConvertTextEncoding) obj;
        return this.source == convertTextEncoding.source && this.target == convertTextEncoding.target && this.bom == convertTextEncoding.bom && this.ending == convertTextEncoding.ending;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.target.hashCode();
        TextEncoding textEncoding = this.source;
        // Folds in target, then source (null counts as 0), then bom, then ending, which are the
        // same fields equals checks.
        return this.ending.hashCode() + TextParts.hashWithBoolean((hashCode + ((textEncoding == null ? 0 : textEncoding.hashCode()) * 31)) * 31, 31, this.bom);
    }

    @Override
    public final String toString() {
        return "ConvertTextEncoding(source=" + this.source + ", target=" + this.target + ", bom=" + this.bom + ", ending=" + this.ending + ")";
    }
}
