package app.markup;

import java.util.ArrayList;
import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Builds the element tree from HtmlTokenizer's tokens the forgiving way browsers do: void elements
 * never open, a new block closes an open p, li/dt/dd/tr/td/th/option close their open siblings,
 * and a close tag with no open match is dropped.
 */
public final class TreeBuilder {
    public static final Set knownTags = SetsKt.setOf(new String[]{"html", "head", "body", "title", "meta", "link", "p", "div",
            "span", "br", "a", "b", "i", "u", "s", "em", "strong", "code", "pre", "blockquote", "h1", "h2", "h3", "h4", "h5",
            "h6", "ul", "ol", "li", "dl", "dt", "dd", "table", "thead", "tbody", "tfoot", "tr", "td", "th", "caption", "img",
            "hr", "section", "article", "header", "footer", "nav", "main", "aside", "figure", "figcaption", "sup", "sub"});
    private static final Set CLOSES_P = SetsKt.setOf(new String[]{"p", "div", "ul", "ol", "dl", "table", "h1", "h2", "h3",
            "h4", "h5", "h6", "pre", "blockquote", "hr", "section", "article", "header", "footer", "nav", "main", "aside",
            "figure", "form", "address", "li", "dt", "dd"});

    private TreeBuilder() {
    }

    public static HtmlTree build(ArrayList tokens) {
        HtmlNode root = new HtmlNode("#root", null, null);
        ArrayList<HtmlNode> open = new ArrayList<>();
        open.add(root);
        for (Object item : tokens) {
            HtmlNode top = open.get(open.size() - 1);
            if (item instanceof TextNode) {
                top.children.add(new HtmlNode("#text", null, ((TextNode) item).text));
            } else if (item instanceof RawTextToken) {
                RawTextToken raw = (RawTextToken) item;
                HtmlNode node = new HtmlNode(raw.name, null, null);
                node.children.add(new HtmlNode("#text", null, raw.text));
                top.children.add(node);
            } else if (item instanceof TagToken) {
                TagToken tag = (TagToken) item;
                if (tag.closing) {
                    int at = find(open, tag.name, stopsFor(tag.name));
                    if (at > 0) {
                        truncate(open, at);
                    }
                    continue;
                }
                String name = tag.name;
                if (CLOSES_P.contains(name)) {
                    closeIfOpen(open, "p", new String[]{"td", "th", "li", "table", "blockquote", "div"});
                }
                if (name.equals("li")) {
                    closeIfOpen(open, "li", new String[]{"ul", "ol"});
                } else if (name.equals("dt") || name.equals("dd")) {
                    closeIfOpen(open, "dt", new String[]{"dl"});
                    closeIfOpen(open, "dd", new String[]{"dl"});
                } else if (name.equals("tr")) {
                    closeIfOpen(open, "tr", new String[]{"table", "thead", "tbody", "tfoot"});
                } else if (name.equals("td") || name.equals("th")) {
                    closeIfOpen(open, "td", new String[]{"tr", "table"});
                    closeIfOpen(open, "th", new String[]{"tr", "table"});
                } else if (name.equals("thead") || name.equals("tbody") || name.equals("tfoot")) {
                    for (String section : new String[]{"thead", "tbody", "tfoot"}) {
                        closeIfOpen(open, section, new String[]{"table"});
                    }
                } else if (name.equals("option")) {
                    closeIfOpen(open, "option", new String[]{"select"});
                }
                HtmlNode node = new HtmlNode(name, tag.attrs, null);
                open.get(open.size() - 1).children.add(node);
                if (!HtmlTokenizer.VOID_ELEMENTS.contains(name)) {
                    open.add(node);
                }
            }
        }
        return new HtmlTree(root);
    }

    /** Elements a close tag of this name may not reach past: cells stay inside their table. */
    private static String[] stopsFor(String name) {
        switch (name) {
            case "td":
            case "th":
            case "tr":
            case "thead":
            case "tbody":
            case "tfoot":
            case "caption":
                return new String[]{"table"};
            case "li":
                return new String[]{"ul", "ol"};
            default:
                return new String[0];
        }
    }

    private static void closeIfOpen(ArrayList<HtmlNode> open, String name, String[] stops) {
        int at = find(open, name, stops);
        if (at > 0) {
            truncate(open, at);
        }
    }

    /** Index of the innermost open element called name, -1 when absent or behind a stop. */
    private static int find(ArrayList<HtmlNode> open, String name, String[] stops) {
        for (int i = open.size() - 1; i > 0; i--) {
            String tag = open.get(i).tag;
            if (tag.equals(name)) {
                return i;
            }
            for (String stop : stops) {
                if (tag.equals(stop)) {
                    return -1;
                }
            }
        }
        return -1;
    }

    private static void truncate(ArrayList<HtmlNode> open, int size) {
        while (open.size() > size) {
            open.remove(open.size() - 1);
        }
    }
}
