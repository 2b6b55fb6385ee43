/*
 * Holds one ArrayList whose contents depend on how the instance is used. The float-and-shape
 * constructor fills it with one m.D_2 per index, the path methods append drawing commands, and
 * popTag and closeAll treat it as a stack of OpenTag entries when writing close tags. The casts in
 * get and popTag throw ClassCastException if the list holds the other kind of entry. renderSpans
 * is static and writes a paragraph's runs as escaped, formatted HTML between caller-given opening
 * and closing strings.
 */
package app.markup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PathBuilder implements m.s_2 {
    /**
     * Shared storage for every use of the class; its element type depends on which methods filled
     * it.
     */
    public final ArrayList items;

    /**
     * Kind 2 presizes the list for 32 entries; every other kind starts with the default capacity.
     */
    public PathBuilder(final int kind) {
        switch (kind) {
            case 1:
                this.items = new ArrayList();
                break;
            case 2:
                this.items = new ArrayList(32);
                break;
            default:
                this.items = new ArrayList();
                break;
        }
    }

    /**
     * Adds one entry, carrying x, y and shape.a(index), for each index in the range built from 0
     * and shape.b().
     */
    public PathBuilder(float x, float y, m.r_2 shape) {
        o2.b_2 range = o.b_2.G(0, shape.b());
        ArrayList arrayList = new ArrayList(V1.n_2.i0(range));
        Iterator it = range.iterator();
        while (((o2.c_2) it).j) {
            int nextInt = ((o2.c_2) it).a();
            arrayList.add(new m.D_2(x, y, shape.a(nextInt)));
        }
        this.items = arrayList;
    }

    /**
     * Each run's text is escaped first, then wrapped in a fixed order, code first and link last,
     * with each step taking the previous result.
     */
    public static void renderSpans(DocPara para, StringBuilder out, String openTag, String closeTag) {
        out.append(openTag);
        for (DocRun run : (List<DocRun>) para.runs) {
            String s2 = HtmlEscaper.escape(run.text, false);
            if (run.mono) {
                s2 = C.j_2.l("<code>", s2, "</code>");
            }
            if (run.bold) {
                s2 = C.j_2.l("<strong>", s2, "</strong>");
            }
            if (run.italic) {
                s2 = C.j_2.l("<em>", s2, "</em>");
            }
            if (run.strike) {
                s2 = C.j_2.l("<del>", s2, "</del>");
            }
            if (run.underline) {
                s2 = C.j_2.l("<u>", s2, "</u>");
            }
            String link = run.link;
            // A null or blank link adds no anchor; the link is escaped with the second flag true,
            // unlike the run text.
            if (link != null && !StringsKt.isBlank(link)) {
                s2 = n.s_2.e("<a href=\"", HtmlEscaper.escape(link, true), "\">", s2, "</a>");
            }
            // The newline step runs on the fully wrapped run, after all formatting.
            out.append(r2.r_2.L(s2, "\n", "<br/>"));
        }
        out.append(closeTag);
    }

    public final void addEmpty() {
        this.items.add(k0.h_2.b);
    }

    /**
     * Pops until the stack is empty, so open elements and any list items inside them close
     * innermost first.
     */
    public final void closeAll(StringBuilder out) {
        while (!this.items.isEmpty()) {
            this.popTag(out);
        }
    }

    public final void cubicTo(float f, float f2, float f3, float f4, float f5, float f6) {
        this.items.add(new k0.n_2(f, f2, f3, f4, f5, f6));
    }

    public final void horizontalTo(float f) {
        this.items.add(new k0.j_2(f));
    }

    public final void verticalTo(float f) {
        this.items.add(new k0.o_2(f));
    }

    public final void lineTo(float f, float f2) {
        this.items.add(new k0.k_2(f, f2));
    }

    @Override
    public final m.C_2 get(int i) {
        // The cast means this only works when the list was filled by the float-and-shape
        // constructor.
        return (m.D_2) this.items.get(i);
    }

    public final void moveTo(float f, float f2) {
        this.items.add(new k0.p_2(f, f2));
    }

    public final void smoothCurveTo(float f, float f2) {
        this.items.add(new k0.l_2(f, f2));
    }

    public final void quadTo(float f, float f2, float f3, float f4) {
        this.items.add(new k0.r_2(f, f2, f3, f4));
    }

    public final void arcTo(float f) {
        this.items.add(new k0.t_2(f));
    }

    public final void rotateTo(float f) {
        this.items.add(new k0.s_2(f));
    }

    // Closes the innermost open tag, ending its list item first when one is open
    public final void popTag(StringBuilder out) {
        ArrayList items = this.items;
        // Removing from the end closes tags in reverse order of opening. On an empty list this
        // throws, so callers check first, as closeAll does.
        Object objRemove = items.remove(items.size() - 1);
        Intrinsics.checkNotNullExpressionValue(objRemove, "removeAt(...)");
        OpenTag openTag = (OpenTag) objRemove;
        // '</li>' must come before the element's own close tag to keep the nesting valid.
        if (openTag.isListItem) {
            out.append("</li>");
        }
        out.append("</");
        out.append(openTag.tagName);
        out.append(">");
    }
}
