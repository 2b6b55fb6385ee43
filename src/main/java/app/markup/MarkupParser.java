/*
 * Converts between parsed HTML and document blocks in both directions. toMarkdown walks the block
 * list once, keeping per-level counters for ordered items and a flag for whether the previous
 * block was a list item, and renders runs through inline and escape. parseSection drives the
 * private HtmlSection walker: blocks recurses over block elements, inline gathers formatted runs
 * in pending, and flush turns pending into a paragraph at each block boundary. The walker keeps
 * its formatting flags and list state in fields that are saved and restored around each inline
 * element and each list, so its calls must nest in document order. Counts of images, in-page links
 * and nested tables become notes.
 */
package app.markup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Between HTML and document blocks: reads a parsed page into blocks, writes blocks as Markdown. */
public final class MarkupParser {
    /**
     * Every method shown is static, and the instance holds no state.
     */
    public static final MarkupParser instance = new MarkupParser();

    private MarkupParser() {
    }

    /**
     * Blocks as Markdown: ATX headings, nested "-" and "1." lists, quotes, fenced code, rules and,
     * with tables set, GFM pipe tables (otherwise one tab-separated line per row). Underline has
     * no Markdown form and is dropped.
     */
    public static MarkupResult toMarkdown(List blocks, boolean tables) {
        StringBuilder out = new StringBuilder();
        ArrayList notes = new ArrayList();
        // Keyed by indent level; deeper keys are removed when a shallower item arrives, and any
        // non-item block clears the map. Levels 0, 1, 1, 0 thus get 1., 1., 2., 2.
        Map<Integer, Integer> numbers = new HashMap<>();
        // Counts pipe tables written without a real header row, for the note at the end.
        int headless = 0;
        boolean previousItem = false;
        int index = 0;
        // The index is advanced by hand because a code block also consumes the SourceCode
        // paragraphs that follow it.
        while (index < blocks.size()) {
            Object block = blocks.get(index++);
            String text;
            boolean item = false;
            if (block instanceof ParaBlock) {
                DocPara para = ((ParaBlock) block).para;
                // Only a non-item SourceCode paragraph opens a fence; the loop below then joins
                // every following SourceCode paragraph, whatever its bullet, with newlines.
                if (para.style.equals("SourceCode") && para.bullet == null) {
                    StringBuilder code = new StringBuilder(para.toPlainText());
                    while (index < blocks.size() && blocks.get(index) instanceof ParaBlock
                            && ((ParaBlock) blocks.get(index)).para.style.equals("SourceCode")) {
                        code.append('\n').append(((ParaBlock) blocks.get(index++)).para.toPlainText());
                    }
                    // When the code itself contains three backticks, tildes are used so the
                    // content cannot close the fence early.
                    String fence = code.indexOf("```") >= 0 ? "~~~~" : "```";
                    text = fence + "\n" + code + "\n" + fence;
                } else if (para.bullet != null) {
                    item = true;
                    int level = Math.max(0, para.indent);
                    // Counters of deeper levels are dropped, so a nested ordered list restarts at
                    // 1 each time it follows a shallower item.
                    numbers.keySet().removeIf(key -> key > level);
                    String marker;
                    if (para.bullet) {
                        marker = "- ";
                    } else {
                        int number = numbers.getOrDefault(level, 0) + 1;
                        numbers.put(level, number);
                        marker = number + ". ";
                    }
                    // Four spaces per level; continuation lines end with a hard break and get one
                    // more level of indent to stay inside the item. Level 1 text "a\nb" becomes "
                    // 1. a  \n        b".
                    String indent = "    ".repeat(level);
                    text = indent + marker + inline(para.runs).replace("\n", "  \n" + indent + "    ");
                } else {
                    String body = inline(para.runs);
                    if (body.trim().isEmpty()) {
                        // A blank paragraph is skipped before the numbering is cleared, so it
                        // neither restarts an ordered list nor splits consecutive items.
                        continue;
                    }
                    int level = MarkupBuilder.headingLevel(para.style);
                    if (level > 0) {
                        // An ATX heading must be one line, so newlines become spaces.
                        text = "#".repeat(level) + " " + body.replace('\n', ' ').trim();
                    } else if (para.style.equals("Quote")) {
                        // Each line of a quote keeps its "> " prefix after a hard break.
                        text = "> " + body.replace("\n", "  \n> ");
                    } else {
                        // Two trailing spaces before a newline make a Markdown hard line break.
                        text = body.replace("\n", "  \n");
                    }
                }
            } else if (block instanceof ListBlock) {
                ListBlock table = (ListBlock) block;
                List rows = (List) table.items;
                if (rows.isEmpty()) {
                    // An empty table is skipped like a blank paragraph, leaving the numbering
                    // intact.
                    continue;
                }
                // table.ordered is passed below as pipeTable's header flag; when it is false and
                // pipe tables are on, an empty header row is written and counted.
                if (!table.ordered && tables) {
                    headless++;
                }
                text = tables ? pipeTable(rows, table.ordered) : tabbed(rows);
            } else {
                text = "---";
            }
            if (!item) {
                numbers.clear();
            }
            if (out.length() > 0) {
                // A single newline only between two consecutive list items; every other pair of
                // blocks gets a blank line.
                out.append(item && previousItem ? "\n" : "\n\n");
            }
            out.append(text);
            previousItem = item;
        }
        if (out.length() > 0) {
            out.append('\n');
        }
        if (headless > 0) {
            notes.add(headless + " 张表没有表头行，Markdown 表格的表头留成空的");
        }
        return new MarkupResult(out.toString(), notes);
    }

    /**
     * The column count is the widest row; shorter rows are padded with empty cells. Rows [[a, b],
     * [c]] with header give "| a | b |", "| --- | --- |", "| c |  |".
     */
    private static String pipeTable(List rows, boolean header) {
        int width = 0;
        for (Object row : rows) {
            width = Math.max(width, ((List) row).size());
        }
        StringBuilder out = new StringBuilder();
        int start = 0;
        if (header) {
            pipeRow((List) rows.get(0), width, out);
            start = 1;
        } else {
            // Without a header, an all-empty header row is written, since a GFM table needs one.
            pipeRow(new ArrayList(), width, out);
        }
        // At least one column is written even when every row is empty.
        out.append('\n').append("|").append(" --- |".repeat(Math.max(1, width)));
        for (int i = start; i < rows.size(); i++) {
            out.append('\n');
            pipeRow((List) rows.get(i), width, out);
        }
        return out.toString();
    }

    private static void pipeRow(List row, int width, StringBuilder out) {
        out.append('|');
        for (int i = 0; i < Math.max(1, width); i++) {
            String cell = i < row.size() ? String.valueOf(row.get(i)) : "";
            // Pipes are backslashed and newlines become <br> so each row stays one line; escape
            // runs first, so this <br> is not itself escaped.
            out.append(' ').append(escape(cell).replace("|", "\\|").replace("\n", "<br>")).append(" |");
        }
    }

    /**
     * One line per row with tab-separated cells; newlines inside a row become spaces.
     */
    private static String tabbed(List rows) {
        StringBuilder out = new StringBuilder();
        for (Object row : rows) {
            if (out.length() > 0) {
                out.append('\n');
            }
            List cells = new ArrayList();
            for (Object cell : (List) row) {
                cells.add(escape(String.valueOf(cell)));
            }
            out.append(V1.l_2.x0(cells, "\t", null, null, null, 62).replace("\n", " "));
        }
        return out.toString();
    }

    /** Runs as inline Markdown; markers hug the text, white space at either end stays outside. */
    static String inline(List<DocRun> runs) {
        StringBuilder out = new StringBuilder();
        for (DocRun run : runs) {
            String text = run.text;
            int start = 0;
            int end = text.length();
            while (start < end && Character.isWhitespace(text.charAt(start))) {
                start++;
            }
            while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
                end--;
            }
            if (start == end) {
                out.append(text);
                continue;
            }
            String core = text.substring(start, end);
            if (run.mono) {
                // A backtick inside the code needs a double-backtick span padded with spaces, so
                // "a`b" becomes "`` a`b ``". Code text is not escaped, as backslashes are literal
                // in code spans.
                String ticks = core.contains("`") ? "``" : "`";
                core = ticks + (ticks.length() > 1 ? " " + core + " " : core) + ticks;
            } else {
                core = escape(core);
            }
            // Markers nest as strike innermost, then italic, then bold, with the link outermost.
            if (run.strike) {
                core = "~~" + core + "~~";
            }
            if (run.italic) {
                core = "*" + core + "*";
            }
            if (run.bold) {
                core = "**" + core + "**";
            }
            if (run.link != null && !run.link.trim().isEmpty()) {
                // Spaces and closing parentheses in the target are percent-encoded so they cannot
                // end the link early.
                core = "[" + core + "](" + run.link.trim().replace(" ", "%20").replace(")", "%29") + ")";
            }
            out.append(text, 0, start).append(core).append(text, end, text.length());
        }
        return out.toString();
    }

    /**
     * Backslashes Markdown punctuation anywhere, #, - and + at a line start, and the dot after a
     * digit run that starts a line, so "12. x" becomes "12\. x" and is not read as a list.
     */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            boolean lineStart = i == 0 || text.charAt(i - 1) == '\n';
            int digits = i;
            // Walks back over the digits right before this character; ordinal needs at least one
            // digit and the run must begin the text or a line.
            while (digits > 0 && text.charAt(digits - 1) >= '0' && text.charAt(digits - 1) <= '9') {
                digits--;
            }
            boolean ordinal = c == '.' && digits < i && (digits == 0 || text.charAt(digits - 1) == '\n');
            if ("\\`*_[]<>".indexOf(c) >= 0 || (lineStart && (c == '#' || c == '-' || c == '+')) || ordinal) {
                out.append('\\');
            }
            out.append(c);
        }
        return out.toString();
    }

    /**
     * The content of a parsed page or chapter as blocks. Headings, paragraphs, nested lists,
     * quotes, preformatted text, tables and rules are kept with their inline formatting and
     * links; pictures, scripts and forms are only counted in the notes.
     */
    public static DocSection parseSection(HtmlNode node) {
        HtmlSection reader = new HtmlSection();
        // List level -1 makes top-level list items level 0, since each li gets listLevel + 1.
        reader.blocks(node, "Body", -1, false);
        // The final flush collects inline content not followed by any block element.
        reader.flush("Body");
        ArrayList notes = new ArrayList();
        if (reader.state.images > 0) {
            notes.add("文里 " + reader.state.images + " 张图片搬不过来");
        }
        if (reader.anchors > 0) {
            notes.add(reader.anchors + " 处段内跳转没有落点，只留文字");
        }
        if (reader.nestedTables > 0) {
            notes.add(reader.nestedTables + " 处表里嵌着表，里面只留文字");
        }
        return new DocSection(reader.out, notes);
    }

    /** The walk behind parseSection: blocks collect in out, inline content in pending. */
    private static final class HtmlSection {
        final ArrayList out = new ArrayList();
        /**
         * Runs of the paragraph being built, waiting for the next flush.
         */
        final ArrayList<DocRun> pending = new ArrayList<>();
        final InlineState state = new InlineState();
        int anchors;
        int nestedTables;
        private boolean bold;
        private boolean italic;
        private boolean strike;
        private boolean mono;
        private boolean underline;
        private String link;
        /**
         * Null outside lists; true inside ul, false inside ol. Non-null makes flush write a list
         * paragraph.
         */
        private Boolean itemBullet;
        private int itemLevel;

        void blocks(HtmlNode node, String style, int listLevel, boolean pre) {
            for (Object child : node.children) {
                HtmlNode element = (HtmlNode) child;
                String tag = element.tag;
                // Text nodes and non-block elements are inline content; body, html and #root are
                // walked as block containers.
                if (element.text != null || !InlineModel.BLOCKS.contains(tag) && !tag.equals("body") && !tag.equals("html")
                        && !tag.equals("#root")) {
                    inline(element, pre);
                    continue;
                }
                // Inline content gathered so far becomes its own paragraph in the enclosing style
                // before the block element starts.
                flush(style);
                if (tag.matches("h[1-6]")) {
                    blocks(element, "Heading" + tag.charAt(1), listLevel, pre);
                    flush("Heading" + tag.charAt(1));
                } else if (tag.equals("pre")) {
                    blocks(element, "SourceCode", listLevel, true);
                    flush("SourceCode");
                } else if (tag.equals("blockquote")) {
                    blocks(element, "Quote", listLevel, pre);
                    flush("Quote");
                } else if (tag.equals("ul") || tag.equals("ol")) {
                    // The enclosing item state is restored after the list, so content after a
                    // nested list belongs to the outer item again.
                    Boolean outer = itemBullet;
                    int outerLevel = itemLevel;
                    for (Object entry : element.children) {
                        HtmlNode li = (HtmlNode) entry;
                        if (li.tag.equals("li")) {
                            itemBullet = tag.equals("ul");
                            itemLevel = listLevel + 1;
                            blocks(li, style, listLevel + 1, pre);
                            flush(style);
                        } else if (li.text == null) {
                            blocks(li, style, listLevel, pre);
                        }
                    }
                    itemBullet = outer;
                    itemLevel = outerLevel;
                } else if (tag.equals("table")) {
                    if (HtmlTableParser.hasNestedTable(element)) {
                        nestedTables++;
                    }
                    // Cells are read with the walker's own InlineState, so images inside tables
                    // add to the same count.
                    TableGrid grid = HtmlTableParser.buildGrid(element, new InlineModel(false, state));
                    if (!grid.rows.isEmpty()) {
                        // A table with no rows is dropped.
                        out.add(new ListBlock(grid.rows, hasHeader(element)));
                    }
                } else if (tag.equals("hr")) {
                    out.add(new HorizontalRuleBlock());
                } else {
                    // Other block elements keep the enclosing style and are flushed at their end,
                    // so each forms its own paragraph.
                    blocks(element, style, listLevel, pre);
                    flush(style);
                }
            }
        }

        /**
         * True when a thead is a direct child, or when the first row holds no td cell (all th, or
         * no cells at all); false when there are no rows.
         */
        private static boolean hasHeader(HtmlNode table) {
            for (Object child : table.children) {
                HtmlNode node = (HtmlNode) child;
                if (node.tag.equals("thead")) {
                    return true;
                }
            }
            ArrayList<HtmlNode> rows = HtmlTableParser.rowsOf(table);
            if (rows.isEmpty()) {
                return false;
            }
            for (Object cell : rows.get(0).children) {
                if (((HtmlNode) cell).tag.equals("td")) {
                    return false;
                }
            }
            return true;
        }

        void inline(HtmlNode node, boolean pre) {
            if (node.text != null) {
                // Collapsing against the last pending run keeps a space from doubling across runs;
                // with nothing pending, leading white space is dropped.
                String text = pre ? node.text : InlineModel.collapse(node.text, pendingText());
                if (!text.isEmpty()) {
                    pending.add(new DocRun(text, bold, italic, strike, mono, underline, link));
                }
                return;
            }
            String tag = node.tag;
            // Skipped elements and form controls are dropped with their content; unlike
            // InlineModel, nothing is counted for them here.
            if (InlineModel.SKIPPED.contains(tag) || tag.equals("select") || tag.equals("input") || tag.equals("button")) {
                return;
            }
            if (tag.equals("br")) {
                // A line break becomes its own run without the current formatting.
                pending.add(new DocRun("\n", false, false, 126));
                return;
            }
            if (tag.equals("img")) {
                state.images++;
                return;
            }
            // Flags are saved before this tag changes them and restored after its children, so
            // formatting reaches only inside the element.
            boolean[] saved = {bold, italic, strike, mono, underline};
            String savedLink = link;
            switch (tag) {
                case "b":
                case "strong":
                    bold = true;
                    break;
                case "i":
                case "em":
                case "cite":
                case "var":
                    italic = true;
                    break;
                case "s":
                case "strike":
                case "del":
                    strike = true;
                    break;
                case "u":
                case "ins":
                    underline = true;
                    break;
                case "code":
                case "kbd":
                case "samp":
                case "tt":
                    mono = true;
                    break;
                case "a":
                    String href = node.attr("href");
                    // An in-page link is counted for the note and not kept as a link; the
                    // enclosing link, if any, still applies. A blank href changes nothing.
                    if (href != null && href.startsWith("#")) {
                        anchors++;
                    } else if (href != null && !href.trim().isEmpty()) {
                        link = href.trim();
                    }
                    break;
                default:
                    break;
            }
            for (Object child : node.children) {
                HtmlNode element = (HtmlNode) child;
                inline(element, pre || tag.equals("pre"));
            }
            bold = saved[0];
            italic = saved[1];
            strike = saved[2];
            mono = saved[3];
            underline = saved[4];
            link = savedLink;
        }

        private String pendingText() {
            return pending.isEmpty() ? "" : pending.get(pending.size() - 1).text;
        }

        /** The pending inline content as one paragraph, trimmed; nothing when it is blank. */
        void flush(String style) {
            if (pending.isEmpty()) {
                return;
            }
            // pending is copied and cleared first, so an early return below still leaves it empty.
            ArrayList<DocRun> runs = new ArrayList<>(pending);
            pending.clear();
            // Code keeps its leading and trailing white space.
            if (!style.equals("SourceCode")) {
                trim(runs);
            }
            if (runs.isEmpty()) {
                return;
            }
            if (itemBullet != null) {
                // Items are written in the ListParagraph style at the current item level, whatever
                // style was passed.
                out.add(new ParaBlock(new DocPara(app.docx.reader.XmlQuery.mergeRuns(runs), "ListParagraph", itemLevel, itemBullet)));
            } else {
                out.add(new ParaBlock(new DocPara(app.docx.reader.XmlQuery.mergeRuns(runs), style, 0, (Boolean) null)));
            }
        }

        /**
         * Drops runs of only white space at both ends, including line-break runs, then strips
         * spaces and tabs from the start of the first run and the end of the last; newlines inside
         * those runs stay.
         */
        private static void trim(ArrayList<DocRun> runs) {
            while (!runs.isEmpty() && runs.get(0).text.trim().isEmpty()) {
                runs.remove(0);
            }
            while (!runs.isEmpty() && runs.get(runs.size() - 1).text.trim().isEmpty()) {
                runs.remove(runs.size() - 1);
            }
            if (runs.isEmpty()) {
                return;
            }
            DocRun first = runs.get(0);
            runs.set(0, DocRun.DocRun(first, first.text.replaceAll("^[ \\t]+", ""), false, false, false, false, false, null, 126));
            DocRun last = runs.get(runs.size() - 1);
            runs.set(runs.size() - 1, DocRun.DocRun(last, last.text.replaceAll("[ \\t]+$", ""), false, false, false, false, false, null, 126));
        }
    }
}
