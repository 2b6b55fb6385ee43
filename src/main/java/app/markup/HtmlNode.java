package app.markup;

import java.util.ArrayList;
import java.util.Map;

/** An element of the parsed page, or a text node (tag "#text", text set). */
public final class HtmlNode {
    public final String tag;
    public final Map attrs;
    public final ArrayList children = new ArrayList();
    public final String text;

    public HtmlNode(String tag, Map attrs, String text) {
        this.tag = tag;
        this.attrs = attrs;
        this.text = text;
    }

    public String attr(String name) {
        return attrs == null ? null : (String) attrs.get(name);
    }
}
