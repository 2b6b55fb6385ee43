package app.markup;

import java.util.Set;
import kotlin.collections.SetsKt;

/**
 * Flattens a node's content to text the way a browser shows it: runs of white space become one
 * space (kept inside pre, or everywhere when preserve is set), br and block elements break lines,
 * and what has no text (images, scripts, styles) is only counted in state.
 */
public final class InlineModel {
    static final Set BLOCKS = SetsKt.setOf(new String[]{"p", "div", "li", "ul", "ol", "dl", "dt", "dd", "tr", "table",
            "h1", "h2", "h3", "h4", "h5", "h6", "pre", "blockquote", "section", "article", "header", "footer", "nav",
            "aside", "figure", "figcaption", "caption", "address", "hr", "main", "form"});
    static final Set SKIPPED = SetsKt.setOf(new String[]{"script", "style", "head", "title", "template", "noscript"});

    public final boolean preserve;
    public final InlineState state;

    public InlineModel(boolean preserve, InlineState state) {
        this.preserve = preserve;
        this.state = state;
    }

    /** The node's text, lines trimmed and empty lines dropped. */
    public String text(HtmlNode node) {
        StringBuilder out = new StringBuilder();
        append(node, out, preserve);
        StringBuilder lines = new StringBuilder();
        for (String line : out.toString().split("\n", -1)) {
            String trimmed = preserve ? line : line.trim();
            if (!trimmed.isEmpty()) {
                if (lines.length() > 0) {
                    lines.append('\n');
                }
                lines.append(trimmed);
            }
        }
        return lines.toString();
    }

    private void append(HtmlNode node, StringBuilder out, boolean pre) {
        if (node.text != null) {
            out.append(pre ? node.text : collapse(node.text, out));
            return;
        }
        String tag = node.tag;
        if (SKIPPED.contains(tag)) {
            state.scripts++;
            return;
        }
        if (tag.equals("br")) {
            out.append('\n');
            return;
        }
        if (tag.equals("img")) {
            state.images++;
            return;
        }
        boolean block = BLOCKS.contains(tag) || tag.equals("td") || tag.equals("th");
        if (block) {
            out.append('\n');
        }
        for (Object child : node.children) {
            append((HtmlNode) child, out, pre || tag.equals("pre"));
        }
        if (block) {
            out.append('\n');
        }
    }

    /** White space runs as one space, none at the start of a line or after a space. */
    static String collapse(String text, CharSequence before) {
        StringBuilder out = new StringBuilder();
        boolean space = before.length() == 0 || Character.isWhitespace(before.charAt(before.length() - 1));
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r' || c == '\f') {
                if (!space) {
                    out.append(' ');
                    space = true;
                }
            } else {
                out.append(c);
                space = false;
            }
        }
        return out.toString();
    }
}
