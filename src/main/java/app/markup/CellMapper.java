/*
 * A single function object whose behaviour is picked by $kind. Kind 0 escapes a table cell string
 * and wraps the result in the $tag element, kind 1 tests case-insensitively whether a string
 * contains $tag, and any other kind tests exact equality with $tag.
 */
package app.markup;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CellMapper implements i2.c_2 {
    public final int $kind;
    public final String $tag;

    public CellMapper(String str, int i) {
        this.$kind = i;
        this.$tag = str;
    }

    @Override
    public final Object f(Object obj) {
        switch ($kind) {
            case 0:
                String cell = (String) obj;
                Intrinsics.checkNotNullParameter(cell, "cell");
                // Escaping runs first, so the newline step and the wrapping only ever see already
                // escaped cell text.
                String escaped = HtmlEscaper.escape(cell, false);
                String replace = r2.r_2.L(escaped, "\n", "<br/>");
                StringBuilder sb = new StringBuilder("<");
                String str = this.$tag;
                return C.j_2.p(sb.append(str).append(">").append(replace).append("</"), str, ">");
            case 1:
                Intrinsics.checkNotNullParameter(obj, "it");
                return StringsKt.contains((String) obj, this.$tag, true);
            default:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Case-sensitive, unlike kind 1, and boxed so the function can return it as an
                // Object.
                return Boolean.valueOf(it.equals(this.$tag));
        }
    }
}
