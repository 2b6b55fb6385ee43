/*
 * Lays out HTML tables as rectangular grids of cell text. collectTables walks a parsed node tree
 * depth first to find tables, and rowsOf picks the rows that belong to one table. buildGrid places
 * each td or th of those rows into a grid: it expands colspan and rowspan by marking the covered
 * slots with empty strings, then pads every row to the widest width. Cell text comes from the
 * InlineModel passed in, so that model's state also counts the images and scripts found inside
 * cells.
 */
package app.markup;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Finds the tables of a parsed page and lays each out as rows of cell text. */
public final class HtmlTableParser {
    public static final HtmlTableParser instance = new HtmlTableParser();
    /**
     * An opening angle bracket followed by one of these tag names as a whole word, in any case:
     * "<TD>" and "<p class" match, while "<pre" and "<tablet" do not.
     */
    private static final Pattern MARKUP = Pattern.compile(
            "<(?:!doctype|html|head|body|p|div|table|tr|td|span|br|a|h[1-6]|ul|ol|li|meta|section|article)\\b",
            Pattern.CASE_INSENSITIVE);
    /**
     * Upper bound for colspan and rowspan, so a single attribute can add at most 1000 columns;
     * rowspan is also cut at the last row of the table.
     */
    private static final int MAX_SPAN = 1000;

    private HtmlTableParser() {
    }

    public static boolean looksLikeHtml(String text) {
        // Uses find rather than matches, so one such tag anywhere in otherwise plain text is
        // enough to return true.
        return MARKUP.matcher(text).find();
    }

    /** Every table under node in document order, an outer table before the ones nested in it. */
    public static void collectTables(HtmlNode node, ArrayList out) {
        // Recurses into every child, tables included, so each table is added before the tables
        // inside it; the cast expects every child to be an HtmlNode.
        for (Object child : node.children) {
            HtmlNode element = (HtmlNode) child;
            if (element.tag.equals("table")) {
                out.add(element);
            }
            collectTables(element, out);
        }
    }

    public static String captionText(HtmlNode caption, InlineModel inline) {
        // Line breaks that block content produced become spaces, so the caption comes out as a
        // single line.
        return inline.text(caption).replace('\n', ' ').trim();
    }

    public static boolean hasNestedTable(HtmlNode table) {
        ArrayList nested = new ArrayList();
        // collectTables adds only descendants, never the node it starts from, so any entry here is
        // a table nested inside this one.
        collectTables(table, nested);
        return !nested.isEmpty();
    }

    /** The rows that belong to this table itself: direct, or in its thead/tbody/tfoot. */
    static ArrayList<HtmlNode> rowsOf(HtmlNode table) {
        ArrayList<HtmlNode> rows = new ArrayList<>();
        for (Object child : table.children) {
            HtmlNode node = (HtmlNode) child;
            if (node.tag.equals("tr")) {
                rows.add(node);
            } else if (node.tag.equals("thead") || node.tag.equals("tbody") || node.tag.equals("tfoot")) {
                // Only one level of section is opened, and cells are never entered, so the rows of
                // nested tables are not picked up.
                for (Object inner : node.children) {
                    if (((HtmlNode) inner).tag.equals("tr")) {
                        rows.add((HtmlNode) inner);
                    }
                }
            }
        }
        return rows;
    }

    public static TableGrid buildGrid(HtmlNode table, InlineModel inline) {
        ArrayList<ArrayList<String>> grid = new ArrayList<>();
        // Counts cells with any span above 1; capped counts clamped attributes, so one cell can
        // add two.
        int spanned = 0;
        int capped = 0;
        int width = 0;
        ArrayList<HtmlNode> rows = rowsOf(table);
        for (int r = 0; r < rows.size(); r++) {
            // This row may already hold slots filled by rowspans from rows above.
            ArrayList<String> row = cellRow(grid, r);
            int column = 0;
            for (Object child : rows.get(r).children) {
                HtmlNode cell = (HtmlNode) child;
                if (!cell.tag.equals("td") && !cell.tag.equals("th")) {
                    continue;
                }
                // Null marks a free slot, so this skips slots that earlier rowspans took. For
                // example, a rowspan=2 cell at column 0 of row 0 puts "" at row 1, column 0, and
                // the first cell of row 1 then starts at column 1.
                while (column < row.size() && row.get(column) != null) {
                    column++;
                }
                int colspan = span(cell.attr("colspan"));
                int rowspan = span(cell.attr("rowspan"));
                if (colspan > MAX_SPAN) {
                    colspan = MAX_SPAN;
                    capped++;
                }
                if (rowspan > MAX_SPAN) {
                    rowspan = MAX_SPAN;
                    capped++;
                }
                if (colspan > 1 || rowspan > 1) {
                    spanned++;
                }
                String text = inline.text(cell);
                for (int dr = 0; dr < rowspan && r + dr < rows.size(); dr++) {
                    ArrayList<String> target = cellRow(grid, r + dr);
                    for (int dc = 0; dc < colspan; dc++) {
                        // Pads with null rather than "" so that cells placed later still see these
                        // slots as free.
                        while (target.size() <= column + dc) {
                            target.add(null);
                        }
                        // Only the top-left slot carries the text. Covered slots get "" so they
                        // count as taken and render empty.
                        target.set(column + dc, dr == 0 && dc == 0 ? text : "");
                    }
                }
                column += colspan;
                width = Math.max(width, column);
            }
        }
        ArrayList out = new ArrayList();
        // Rows are padded to the widest column reached, and leftover nulls become "". For example,
        // a first row with a colspan=2 cell and a second row with one plain cell gives width 2 and
        // a second row of ["text", ""].
        for (ArrayList<String> row : grid) {
            ArrayList<String> filled = new ArrayList<>();
            for (int c = 0; c < width; c++) {
                String cell = c < row.size() ? row.get(c) : null;
                filled.add(cell == null ? "" : cell);
            }
            // Empty only when width is 0, that is, no cell was found; such tables yield no rows.
            if (!filled.isEmpty()) {
                out.add(filled);
            }
        }
        return new TableGrid(out, spanned, capped);
    }

    private static ArrayList<String> cellRow(List<ArrayList<String>> grid, int index) {
        while (grid.size() <= index) {
            grid.add(new ArrayList<>());
        }
        return grid.get(index);
    }

    /**
     * A missing, blank, non-numeric, zero, negative or int-overflowing value all give 1;
     * surrounding spaces are allowed, so " 3" gives 3.
     */
    private static int span(String value) {
        if (value == null) {
            return 1;
        }
        try {
            return Math.max(1, Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
