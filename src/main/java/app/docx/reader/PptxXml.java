package app.docx.reader;

import app.markup.DocPara;
import app.markup.ListBlock;
import app.markup.ParaBlock;

import java.util.ArrayList;
import java.util.Map;

import org.w3c.dom.Element;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/** The PPTX slide reader: text shapes as paragraphs and lists, tables as rows of cell text. */
public final class PptxXml extends XmlQuery {
    private PptxXml() {
    }

    /** Whether a run property attribute such as b="1" is on; for u, any style but none. */
    public static boolean isEnabled(Element properties, String name) {
        String value = attribute(properties, name);
        if (value == null) {
            return false;
        }
        return name.equals("u") ? !value.equals("none") : value.equals("1") || value.equalsIgnoreCase("true");
    }

    /**
     * The paragraphs of one shape added to out. Title placeholders become Heading2 (each slide
     * already has a Heading1), explicit bullets and numbering become list items, and text in a
     * body placeholder whose markers live in the master is counted as noMarker.
     */
    public static void readShape(Element shape, Map relationships, TagCounter counter, ArrayList out) {
        ArrayList placeholders = findAll(shape, "ph");
        String type = placeholders.isEmpty() ? null : attribute((Element) placeholders.get(0), "type");
        boolean title = "title".equals(type) || "ctrTitle".equals(type);
        boolean body = !placeholders.isEmpty() && (type == null || type.equals("body") || type.equals("obj"));
        if (type != null && (type.equals("dt") || type.equals("sldNum") || type.equals("ftr") || type.equals("hdr")
                || type.equals("pic") || type.equals("tbl") || type.equals("chart") || type.equals("media")
                || type.equals("clipArt") || type.equals("dgm"))) {
            counter.increment("otherShape");
            return;
        }
        Element text = CollectionsKt.firstOrNull(children(shape, "txBody"));
        if (text == null) {
            return;
        }
        for (Element paragraph : children(text, "p")) {
            ArrayList runs = new ArrayList();
            forEachChild(paragraph, new NodeHandler(runs, counter, relationships, 7));
            if (allBlank(runs)) {
                continue;
            }
            Element properties = CollectionsKt.firstOrNull(children(paragraph, "pPr"));
            Integer level = StringsKt.toIntOrNull(String.valueOf(attribute(properties, "lvl")));
            Boolean bullet = null;
            if (properties != null && !children(properties, "buChar").isEmpty()) {
                bullet = Boolean.TRUE;
            } else if (properties != null && !children(properties, "buAutoNum").isEmpty()) {
                bullet = Boolean.FALSE;
            } else if (body && (properties == null || children(properties, "buNone").isEmpty())) {
                counter.increment("noMarker");
            }
            String style = title ? "Heading2" : bullet != null ? "ListParagraph" : "Body";
            out.add(new ParaBlock(new DocPara(mergeRuns(runs), style, bullet == null || level == null ? 0 : level, bullet)));
        }
    }

    /** A table added to out as rows of cell text; the first row is a header when firstRow is set. */
    public static void readTable(Element table, Map relationships, TagCounter counter, ArrayList out) {
        counter.increment("tbl");
        ArrayList rows = new ArrayList();
        for (Element row : children(table, "tr")) {
            ArrayList cells = new ArrayList();
            forEachChild(row, new RunVisitor(new j2.s_2(), relationships, counter, cells));
            rows.add(cells);
        }
        if (!rows.isEmpty()) {
            Element properties = CollectionsKt.firstOrNull(children(table, "tblPr"));
            out.add(new ListBlock(rows, properties != null && isEnabled(properties, "firstRow")));
        }
    }
}
