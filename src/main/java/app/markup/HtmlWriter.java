/*
 * Renders a list of blocks as HTML. write wraps the body in a complete page with the language, the
 * escaped title and a fixed stylesheet. body walks the blocks once, in order, and carries two
 * pieces of state between them: the stack of open lists in a PathBuilder and a buffer of
 * consecutive SourceCode paragraphs. Any block that does not continue one of these flushes it
 * first, so adjacent code lines merge into one pre element and list paragraphs nest by their
 * indent. ListBlocks are written as tables and HorizontalRuleBlocks as hr.
 */
package app.markup;

import app.html.HtmlPage;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes blocks as one complete, self-contained HTML page: headings, paragraphs with their inline
 * formatting and links, nested lists, quotes, code, tables and rules.
 */
public final class HtmlWriter {
    /**
     * Inline styles keep the page usable as a single file.
     */
    private static final String STYLE = "body{max-width:46em;margin:2em auto;padding:0 1em;line-height:1.6;"
            + "font-family:sans-serif}table{border-collapse:collapse;margin:1em 0}td,th{border:1px solid #999;"
            + "padding:.3em .6em;vertical-align:top}pre{background:#f5f5f5;padding:.8em;overflow:auto}"
            + "blockquote{border-left:4px solid #ccc;margin-left:0;padding-left:1em;color:#555}";

    private HtmlWriter() {
    }

    public static HtmlPage write(String title, List blocks, String language) {
        StringBuilder out = new StringBuilder();
        out.append("<!DOCTYPE html>\n<html lang=\"").append(HtmlEscaper.escape(language, true))
                .append("\">\n<head>\n<meta charset=\"utf-8\">\n")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n<title>")
                .append(HtmlEscaper.escape(title, false)).append("</title>\n<style>").append(STYLE)
                .append("</style>\n</head>\n<body>\n");
        out.append(body(blocks));
        out.append("</body>\n</html>\n");
        // The page is returned with an empty notes list.
        return new HtmlPage(out.toString(), new ArrayList());
    }

    /** The blocks as HTML elements, one per line. */
    public static String body(List blocks) {
        StringBuilder out = new StringBuilder();
        // lists.items is the stack of open ul and ol elements as OpenTag entries; listItem pushes
        // and pops it.
        PathBuilder lists = new PathBuilder(1);
        // Null while no code block is pending; otherwise it holds the lines gathered so far.
        StringBuilder code = null;
        for (Object item : blocks) {
            DocPara para = item instanceof ParaBlock ? ((ParaBlock) item).para : null;
            // The pending code is written before anything other than another SourceCode paragraph,
            // including list items and tables, so it keeps its place in the output.
            if (code != null && (para == null || !para.style.equals("SourceCode"))) {
                out.append("<pre><code>").append(HtmlEscaper.escape(code.toString(), false)).append("</code></pre>\n");
                code = null;
            }
            if (para != null && para.bullet != null) {
                listItem(lists, para, out);
                continue;
            }
            // Any block that is not a list paragraph closes every open list first.
            if (!lists.items.isEmpty()) {
                lists.closeAll(out);
                out.append('\n');
            }
            if (para != null) {
                if (para.style.equals("SourceCode")) {
                    // The first code line starts a new buffer, and each later one is joined with a
                    // newline.
                    code = code == null ? new StringBuilder() : code.append('\n');
                    code.append(para.toPlainText());
                    continue;
                }
                // Blank code lines were kept above, but other paragraphs that are only white space
                // produce nothing.
                if (para.toPlainText().trim().isEmpty()) {
                    continue;
                }
                // Title maps to h1, HeadingN to hN, and every other style to p.
                int level = MarkupBuilder.headingLevel(para.style);
                String tag = level > 0 ? "h" + level : "p";
                String open = "<" + tag + ">";
                String close = "</" + tag + ">";
                // A Quote paragraph is wrapped in blockquote around its p or heading element.
                if (para.style.equals("Quote")) {
                    open = "<blockquote>" + open;
                    close = close + "</blockquote>";
                }
                PathBuilder.renderSpans(para, out, open, close + "\n");
            } else if (item instanceof ListBlock) {
                table((ListBlock) item, out);
            } else if (item instanceof HorizontalRuleBlock) {
                out.append("<hr>\n");
            }
        }
        // At the end of input, the same flushes as in the loop apply to whatever is still pending.
        if (code != null) {
            out.append("<pre><code>").append(HtmlEscaper.escape(code.toString(), false)).append("</code></pre>\n");
        }
        if (!lists.items.isEmpty()) {
            lists.closeAll(out);
            out.append('\n');
        }
        return out.toString();
    }

    /** One list paragraph: lists open and close around it so that its indent is its depth. */
    private static void listItem(PathBuilder lists, DocPara para, StringBuilder out) {
        ArrayList open = lists.items;
        // Indent 0 needs one open list and indent 1 needs two; a negative indent counts as 0.
        int depth = Math.max(0, para.indent) + 1;
        String tag = para.bullet ? "ul" : "ol";
        // First closes lists deeper than this item.
        while (open.size() > depth) {
            lists.popTag(out);
        }
        // At the right depth but of the other kind (ul versus ol), the list is closed so that the
        // loop below opens a new one.
        if (open.size() == depth && !((OpenTag) open.get(open.size() - 1)).tagName.equals(tag)) {
            lists.popTag(out);
        }
        // Each nested list must sit inside an li of its parent, so an empty li is opened when the
        // parent has none. For example, a first item with indent 2 writes "<ul><li><ul><li><ul>".
        while (open.size() < depth) {
            if (!open.isEmpty()) {
                OpenTag parent = (OpenTag) open.get(open.size() - 1);
                if (!parent.isListItem) {
                    out.append("<li>");
                    parent.isListItem = true;
                }
            }
            out.append('<').append(tag).append('>');
            open.add(new OpenTag(tag));
        }
        OpenTag list = (OpenTag) open.get(open.size() - 1);
        // The previous item of this list is closed only now; it was left open so that a deeper
        // list could nest inside it.
        if (list.isListItem) {
            out.append("</li>");
        }
        out.append('\n');
        // No closing tag is passed, so the li stays open for a possible nested list or for the
        // next item to close.
        PathBuilder.renderSpans(para, out, "<li>", "");
        list.isListItem = true;
    }

    private static void table(ListBlock table, StringBuilder out) {
        List rows = (List) table.items;
        if (rows.isEmpty()) {
            return;
        }
        int width = 0;
        // The widest row sets the width, and shorter rows are padded with "" below.
        for (Object row : rows) {
            width = Math.max(width, ((List) row).size());
        }
        out.append("<table>\n");
        // The ordered flag marks a header row, and MarkdownReader sets it for its tables. Only the
        // first row uses th, since header is cleared after each row.
        boolean header = table.ordered;
        for (Object item : rows) {
            ArrayList row = new ArrayList((List) item);
            while (row.size() < width) {
                row.add("");
            }
            String cell = header ? "th" : "td";
            if (header) {
                out.append("<thead>");
            }
            out.append("<tr>").append(V1.l_2.x0(row, "", null, null, new CellMapper(cell, 0), 30)).append("</tr>");
            if (header) {
                out.append("</thead>");
            }
            out.append('\n');
            header = false;
        }
        out.append("</table>\n");
    }
}
