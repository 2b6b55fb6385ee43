/*
 * Turns ODT XML into the document model. collectRuns recurses through inline markup, producing
 * DocRun objects whose formatting merges props with the element's style chain, and tallies skipped
 * content in the TagCounter in context.c. Style lookups use the map in context.a, following each
 * style's displayName field as the next name; a seen set stops a chain that loops. parseList and
 * parseTable walk child elements through OdfListExtractor and NodeHandler. parseTableRow
 * duplicates repeated rows up to a cap of 512.
 */
package app.docx.reader;

import app.markup.DocRun;
import app.markup.ListBlock;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import odf.OdfContext;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** The ODT body reader: paragraph runs with their styles, lists, tables and style names. */
public final class OdfParser extends XmlQuery {
    public static final StyleProps defaultProps = new StyleProps(false, false, false, false, false);

    private OdfParser() {
    }

    /**
     * The runs of a paragraph or span, formatted by props under the element's own style; link is
     * the target of the text:a they sit in. Notes keep their citation, annotations, frames,
     * formulas and tracked changes are counted and left out.
     */
    public static ArrayList collectRuns(Element element, String link, StyleProps props, OdfContext context) {
        // Nested calls get the same context, so every tally from the recursion lands in this one
        // counter.
        TagCounter counter = (TagCounter) context.c;
        StyleProps own = textProps(attribute(element, "text:style-name"), context);
        if (localName(element).equals("h")) {
            // A heading is bold by its nature; its style's weight would only double that up.
            own = new StyleProps(null, own.italic, own.strike, own.underline, own.monospace);
        }
        // By the same rule as textProps, the element's own style settings win and props fill the
        // gaps.
        StyleProps format = own.over(props);
        ArrayList runs = new ArrayList();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                // Whitespace runs collapse to one space: "a\n  b" becomes "a b". A text node of
                // only whitespace becomes " " and still yields a run.
                String text = child.getNodeValue().replaceAll("[\\n\\r\\t ]+", " ");
                if (!text.isEmpty()) {
                    // Counted once per run, not per character.
                    if (Boolean.TRUE.equals(format.underline)) {
                        counter.increment("underline");
                    }
                    runs.add(new DocRun(text, Boolean.TRUE.equals(format.bold), Boolean.TRUE.equals(format.italic),
                            Boolean.TRUE.equals(format.strike), Boolean.TRUE.equals(format.monospace),
                            Boolean.TRUE.equals(format.underline), link));
                }
                continue;
            }
            if (!(child instanceof Element)) {
                continue;
            }
            Element inner = (Element) child;
            switch (localName(inner)) {
                case "s":
                    String count = attribute(inner, "text:c");
                    Integer spaces = count == null ? null : StringsKt.toIntOrNull(count);
                    // A missing or unparsable text:c gives one space, and other counts are clamped
                    // to 1..1000, so "0" gives 1 and "5000" gives 1000.
                    runs.add(new DocRun(" ".repeat(spaces == null ? 1 : Math.max(1, Math.min(spaces, 1000))), false, false, 126));
                    break;
                case "tab":
                    runs.add(new DocRun("\t", false, false, 126));
                    break;
                case "line-break":
                    runs.add(new DocRun("\n", false, false, 126));
                    break;
                case "a":
                    String href = attribute(inner, "xlink:href");
                    String target = null;
                    // A blank href or a "#" anchor leaves target null, so runs inside get no link,
                    // even when an outer text:a gave one.
                    if (href == null || href.trim().isEmpty()) {
                        counter.increment("linkMissing");
                    } else if (href.startsWith("#")) {
                        counter.increment("anchor");
                    } else {
                        counter.increment("link");
                        target = href.trim();
                    }
                    // format is passed down, so the link's runs inherit the enclosing formatting.
                    runs.addAll(collectRuns(inner, target, format, context));
                    break;
                case "note":
                    counter.increment("note");
                    // Only the citation text is kept, for example "1" becomes "[1]"; the note body
                    // is never visited.
                    Element citation = CollectionsKt.firstOrNull(children(inner, "note-citation"));
                    if (citation != null) {
                        runs.add(new DocRun("[" + textOf(citation) + "]", false, false, 126));
                    }
                    break;
                case "annotation":
                    counter.increment("annotation");
                    break;
                // These add no runs, add no tally, and their children are not visited.
                case "annotation-end":
                case "bookmark":
                case "bookmark-start":
                case "bookmark-end":
                case "soft-page-break":
                    break;
                case "tracked-changes":
                case "change":
                case "change-start":
                    // change-end is not counted, so a change marked by change-start and change-end
                    // adds one.
                    counter.increment("revision");
                    break;
                case "change-end":
                    break;
                case "frame":
                case "image":
                case "custom-shape":
                case "g":
                case "line":
                case "rect":
                    // A drawing that contains any math element counts as math instead of a
                    // drawing; either way it adds no text.
                    ArrayList formulas = findAll(inner, "math");
                    if (formulas.isEmpty()) {
                        counter.increment("drawing");
                    } else {
                        counter.increment("math");
                    }
                    break;
                default:
                    // Any other element, such as a span, is transparent: its content is read with
                    // the current link and format.
                    runs.addAll(collectRuns(inner, link, format, context));
            }
        }
        return runs;
    }

    /** The formatting a named style gives, its parents' settings filling the gaps. */
    private static StyleProps textProps(String name, OdfContext context) {
        StyleProps props = emptyProps;
        HashSet seen = new HashSet();
        // seen.add is false for a repeated name, so a chain A → B → A stops after B.
        while (name != null && !name.isEmpty() && seen.add(name)) {
            StyleInfo style = (StyleInfo) context.a.get(name);
            if (style == null) {
                // An unknown name ends the walk with whatever the styles met so far gave.
                break;
            }
            props = props.over(style.textProperties);
            name = style.displayName;
        }
        return props;
    }

    /**
     * The kind of a paragraph style, following the style's parents: HeadingN, Title, Quote,
     * SourceCode, HorizontalLine or ListParagraph, else Body.
     */
    public static String resolveStyleName(String name, OdfContext context) {
        HashSet seen = new HashSet();
        while (name != null && !name.isEmpty() && seen.add(name)) {
            // The name is matched before the style is looked up, so a recognised name wins even
            // without a style entry.
            String kind = styleKind(name);
            if (kind != null) {
                return kind;
            }
            StyleInfo style = (StyleInfo) context.a.get(name);
            if (style == null) {
                break;
            }
            // A monospace style anywhere in the chain, before any named kind, makes the paragraph
            // SourceCode.
            if (Boolean.TRUE.equals(style.textProperties.monospace)) {
                return "SourceCode";
            }
            name = style.displayName;
        }
        return "Body";
    }

    private static String styleKind(String name) {
        // For example, "Heading_20_12" normalises to "heading 12", which gives Heading6 by the
        // cap; substring(8) skips the 8 characters of "heading ".
        String plain = name.replace("_20_", " ").toLowerCase(Locale.ROOT).replaceAll("[\\s_-]+", " ").trim();
        if (plain.matches("heading [1-9]\\d*")) {
            return "Heading" + Math.min(6, Integer.parseInt(plain.substring(8)));
        }
        switch (plain) {
            case "heading":
            case "title":
                return "Title";
            case "subtitle":
                return "Heading2";
            case "quotations":
            case "quote":
                return "Quote";
            case "preformatted text":
            case "source text":
            case "source code":
            case "code":
                return "SourceCode";
            case "horizontal line":
                return "HorizontalLine";
            case "list paragraph":
            case "list contents":
                return "ListParagraph";
            default:
                return null;
        }
    }

    /**
     * Adds the items of a text:list to out, one level below level. The list style is the list's
     * own, else that of the nearest enclosing list that names one.
     */
    public static void parseList(Element list, OdfContext context, int level, ArrayList out) {
        String styleName = "";
        // Starts from the list itself and climbs through its parents; only list elements are
        // checked, and the first non-empty style name wins, else "" stays.
        for (Node node = list; node instanceof Element; node = node.getParentNode()) {
            String name = localName((Element) node).equals("list") ? attribute((Element) node, "text:style-name") : null;
            if (name != null && !name.isEmpty()) {
                styleName = name;
                break;
            }
        }
        forEachChild(list, new OdfListExtractor(context, level + 1, styleName, out));
    }

    /** A table as rows of cell text, trailing empty rows dropped; null when nothing is left. */
    public static ListBlock parseTable(Element table, OdfContext context) {
        ((TagCounter) context.c).increment("tbl");
        ArrayList rows = new ArrayList();
        j2.q header = new j2.q();
        forEachChild(table, new NodeHandler(context, rows, header, 5));
        int size = rows.size();
        // Only trailing rows whose cells join to "" are dropped; empty rows between others stay.
        // Five rows with the last two empty leave three.
        while (size > 0 && String.join("", (List<String>) rows.get(size - 1)).isEmpty()) {
            size--;
        }
        // The sublist is copied, so the block does not hold a view backed by rows.
        return size == 0 ? null : new ListBlock(new ArrayList(rows.subList(0, size)), header.b);
    }

    /** One table row's cells added to rows, as often as the row repeats (at most 512 times). */
    public static void parseTableRow(Element row, OdfContext context, ArrayList rows) {
        ArrayList cells = new ArrayList();
        forEachChild(row, new NodeHandler(context, cells, new j2.s_2(), 4));
        String repeated = attribute(row, "table:number-rows-repeated");
        Integer count = repeated == null ? null : StringsKt.toIntOrNull(repeated);
        // Missing, unparsable or below 1 gives 1, so "0" still adds the row once.
        int times = count == null ? 1 : Math.max(1, count);
        // For example, 100000 repeats become 512 rows, and hugeRepeat is counted once for that
        // row.
        if (times > 512) {
            ((TagCounter) context.c).increment("hugeRepeat");
            times = 512;
        }
        for (int i = 0; i < times; i++) {
            // Every repeat after the first is its own shallow copy, so the rows never share one
            // list object.
            rows.add(i == 0 ? cells : new ArrayList(cells));
        }
    }
}
