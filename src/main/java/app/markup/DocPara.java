/*
 * Holds one paragraph as a list of DocRun runs, a style name, an indent and an optional bullet
 * value, with value equality over all four fields. The mask constructor fills in defaults and then
 * delegates to the main constructor, and toPlainText builds its text from the runs alone.
 */
package app.markup;

import java.util.List;
import app.text.JoinSeparator;
import V1.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class DocPara {
    public final Boolean bullet;
    public final int indent;
    public final List<DocRun> runs;
    public final String style;

    public DocPara(List<DocRun> runs, String style, int indent, Boolean bullet) {
        // Only style is null-checked; runs and bullet are stored as given.
        Intrinsics.checkNotNullParameter(style, "style");
        this.runs = runs;
        this.style = style;
        this.indent = indent;
        this.bullet = bullet;
    }

    // Bits in mask select defaults: 2 for the style, 4 for the indent.
    public DocPara(List<DocRun> runs, String style, int indent, int mask) {
        // For example, mask 6 gives style "Body" and indent 0 whatever was passed, and mask 0
        // keeps both; bullet is null on every path through this constructor.
        this(runs, (mask & 2) != 0 ? "Body" : style, (mask & 4) != 0 ? 0 : indent, null);
    }

    public final String toPlainText() {
        JoinSeparator joinSeparator = new JoinSeparator(6);
        // Hands the runs, an empty string and a JoinSeparator to l_2.x0; style, indent and bullet
        // play no part in the result.
        return l_2.x0(this.runs, "", null, null, joinSeparator, 30);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DocPara)) {
            return false;
        }
        DocPara docPara = (DocPara) obj;
        // bullet is compared null-aware, so a null bullet equals only another null bullet.
        return Intrinsics.areEqual(this.runs, docPara.runs) && Intrinsics.areEqual(this.style, docPara.style) && this.indent == docPara.indent && Intrinsics.areEqual(this.bullet, docPara.bullet);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the runs and style, then indent is folded in; a null bullet adds 0,
        // so it stays consistent with equals.
        int hash = C.j_2.e(this.runs.hashCode() * 31, 31, this.style);
        int withIndent = m.j_2.a(this.indent, hash, 31);
        Boolean bullet = this.bullet;
        return withIndent + (bullet == null ? 0 : bullet.hashCode());
    }

    @Override
    public final String toString() {
        return "DocPara(runs=" + this.runs + ", style=" + this.style + ", indent=" + this.indent + ", bullet=" + this.bullet + ")";
    }
}
