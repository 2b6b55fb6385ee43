package app.docx.reader;

import app.files.FileType;
import app.markup.Block;
import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.HorizontalRuleBlock;
import app.markup.ListBlock;
import app.markup.ParaBlock;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import slides.SlidePlan;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * DOM helpers shared by the office readers (names compared without their prefix), and the
 * readers of a DOCX body, an ODS table row and a package's type and slide order.
 */
public class XmlQuery {
    public static final StyleProps emptyProps = new StyleProps(null, null, null, null, null);
    private static final Pattern HEADING_ID = Pattern.compile("^(?:heading|标题)\\s*([1-9])$");

    protected XmlQuery() {
    }

    public static String localName(Element element) {
        String name = element.getLocalName();
        if (name == null) {
            name = element.getTagName();
            name = name.substring(name.indexOf(':') + 1);
        }
        return name;
    }

    /** The direct child elements called name. */
    public static ArrayList<Element> children(Element parent, String name) {
        ArrayList<Element> out = new ArrayList<>();
        for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element && localName((Element) child).equals(name)) {
                out.add((Element) child);
            }
        }
        return out;
    }

    public static ArrayList<Element> childrenNamed(Element parent, String name) {
        return children(parent, name);
    }

    public static ArrayList<Element> selectChildren(Element parent, String name) {
        return children(parent, name);
    }

    /**
     * The attribute written exactly as name ("w:val", "style:name"), else the one whose name
     * without prefix matches; null when there is none.
     */
    public static String attribute(Element element, String name) {
        if (element == null) {
            return null;
        }
        if (element.hasAttribute(name)) {
            return element.getAttribute(name);
        }
        String local = name.substring(name.indexOf(':') + 1);
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            String attributeName = attribute.getLocalName() != null ? attribute.getLocalName() : attribute.getNodeName();
            if (attributeName.substring(attributeName.indexOf(':') + 1).equals(local)) {
                return attribute.getNodeValue();
            }
        }
        return null;
    }

    public static String attr(Element element, String name) {
        return attribute(element, name);
    }

    public static String qualifiedAttr(Element element, String name) {
        return attribute(element, name);
    }

    /** The relationship id of an element such as a hyperlink or a slide id (r:id, any prefix). */
    public static String relationshipId(Element element) {
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Node attribute = attributes.item(i);
            String name = attribute.getNodeName();
            if (name.endsWith(":id") || "http://schemas.openxmlformats.org/officeDocument/2006/relationships".equals(attribute.getNamespaceURI())) {
                return attribute.getNodeValue();
            }
        }
        return null;
    }

    public static void forEachChild(Node parent, i2.c_2 action) {
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            action.f(nodes.item(i));
        }
    }

    /** Adds every element under root (root excluded) called name, in document order. */
    public static void collectAll(String name, ArrayList out, Element root) {
        for (Node child = root.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                if (localName((Element) child).equals(name)) {
                    out.add(child);
                }
                collectAll(name, out, (Element) child);
            }
        }
    }

    public static ArrayList<Element> findAll(Element root, String name) {
        ArrayList<Element> out = new ArrayList<>();
        if (localName(root).equals(name)) {
            out.add(root);
        }
        collectAll(name, out, root);
        return out;
    }

    /** The text of an ODF paragraph: spaces (text:s), tabs and line breaks included, notes left out. */
    public static String textOf(Element element) {
        StringBuilder out = new StringBuilder();
        appendText(element, out);
        return out.toString();
    }

    private static void appendText(Element element, StringBuilder out) {
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                out.append(child.getNodeValue());
            } else if (child instanceof Element) {
                Element inner = (Element) child;
                switch (localName(inner)) {
                    case "s":
                        String count = attribute(inner, "text:c");
                        Integer spaces = count == null ? null : StringsKt.toIntOrNull(count);
                        out.append(" ".repeat(spaces == null ? 1 : Math.max(1, Math.min(spaces, 1000))));
                        break;
                    case "tab":
                        out.append('\t');
                        break;
                    case "line-break":
                        out.append('\n');
                        break;
                    case "annotation":
                    case "note-body":
                        break;
                    default:
                        appendText(inner, out);
                }
            }
        }
    }

    /** Whether a run property such as w:b is on: present, and its val is not 0, false or none. */
    public static boolean hasToggle(Element properties, String name) {
        if (properties == null) {
            return false;
        }
        Element toggle = CollectionsKt.firstOrNull(children(properties, name));
        if (toggle == null) {
            return false;
        }
        String value = attribute(toggle, "w:val");
        return value == null || !(value.equals("0") || value.equalsIgnoreCase("false") || value.equals("none"));
    }

    /** An ODF line style (underline, line-through): null unset, false for "none", else true. */
    public static Boolean lineStyleFlag(String style) {
        return style == null ? null : !style.equals("none");
    }

    /** Adjacent runs of the same formatting and link joined into one. */
    public static ArrayList mergeRuns(ArrayList runs) {
        ArrayList<DocRun> out = new ArrayList<>();
        for (Object item : runs) {
            DocRun run = (DocRun) item;
            DocRun last = out.isEmpty() ? null : out.get(out.size() - 1);
            if (last != null && last.bold == run.bold && last.italic == run.italic && last.strike == run.strike
                    && last.mono == run.mono && last.underline == run.underline && Intrinsics.areEqual(last.link, run.link)) {
                out.set(out.size() - 1, DocRun.DocRun(last, last.text + run.text, false, false, false, false, false, null, 126));
            } else {
                out.add(run);
            }
        }
        return out;
    }

    /** The runs of a DOCX paragraph or run container; target is the hyperlink they sit in. */
    public static ArrayList parseRuns(Element container, String target, Map links, TagCounter counter) {
        ArrayList out = new ArrayList();
        forEachChild(container, new RunVisitor(out, target, counter, links));
        return out;
    }

    /**
     * A DOCX paragraph as a block: its style mapped through styles (style id to Heading1..6, Quote,
     * SourceCode, ListParagraph or Body), its list level and kind from numbering. A paragraph with
     * no text is dropped, unless its bottom border makes it a rule.
     */
    public static Block parseParagraph(Element paragraph, Map styles, Map numbering, Map links, TagCounter counter) {
        Element properties = CollectionsKt.firstOrNull(children(paragraph, "pPr"));
        String style = "Body";
        int level = 0;
        Boolean bullet = null;
        boolean ruled = false;
        if (properties != null) {
            Element styleElement = CollectionsKt.firstOrNull(children(properties, "pStyle"));
            String styleId = attribute(styleElement, "w:val");
            if (styleId != null) {
                String mapped = (String) styles.get(styleId);
                style = mapped != null ? mapped : styles.isEmpty() ? guessStyle(styleId) : "Body";
            }
            Element outline = CollectionsKt.firstOrNull(children(properties, "outlineLvl"));
            Integer outlineLevel = outline == null ? null : StringsKt.toIntOrNull(String.valueOf(attribute(outline, "w:val")));
            if (outlineLevel != null && outlineLevel < 6 && style.equals("Body")) {
                style = "Heading" + (outlineLevel + 1);
            }
            Element numbered = CollectionsKt.firstOrNull(children(properties, "numPr"));
            if (numbered != null) {
                String numId = attribute(CollectionsKt.firstOrNull(children(numbered, "numId")), "w:val");
                Integer ilvl = StringsKt.toIntOrNull(String.valueOf(attribute(CollectionsKt.firstOrNull(children(numbered, "ilvl")), "w:val")));
                if (numId != null && !numId.equals("0")) {
                    level = ilvl == null ? 0 : Math.max(0, Math.min(ilvl, 8));
                    List kinds = (List) numbering.get(numId);
                    if (kinds == null || kinds.isEmpty()) {
                        counter.increment("numUnknown");
                        bullet = Boolean.TRUE;
                    } else {
                        bullet = !((Boolean) kinds.get(Math.min(level, kinds.size() - 1)));
                    }
                    style = "ListParagraph";
                }
            }
            if (bullet == null && style.equals("ListParagraph")) {
                bullet = Boolean.TRUE;
            }
            Element borders = CollectionsKt.firstOrNull(children(properties, "pBdr"));
            ruled = borders != null && !children(borders, "bottom").isEmpty();
        }
        ArrayList runs = parseRuns(paragraph, null, links, counter);
        if (allBlank(runs)) {
            return ruled ? new HorizontalRuleBlock() : null;
        }
        return new ParaBlock(new DocPara(mergeRuns(runs), style, level, bullet));
    }

    /** True when every run's text is blank (or there are no runs). */
    public static boolean allBlank(List runs) {
        for (Object run : runs) {
            if (!((DocRun) run).text.trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** A style from its id alone, for documents without a styles part. */
    private static String guessStyle(String styleId) {
        String name = styleId.toLowerCase(Locale.ROOT).replaceAll("[\\s_-]+", "");
        Matcher heading = HEADING_ID.matcher(name);
        if (heading.find()) {
            return "Heading" + Math.min(6, Integer.parseInt(heading.group(1)));
        }
        switch (name) {
            case "title":
                return "Heading1";
            case "quote":
            case "intensequote":
            case "blocktext":
                return "Quote";
            case "code":
            case "sourcecode":
            case "htmlpreformatted":
                return "SourceCode";
            case "listparagraph":
            case "listbullet":
            case "listnumber":
                return "ListParagraph";
            default:
                return "Body";
        }
    }

    /** A DOCX table: rows of cell text, marked as having a header when a row repeats as one. */
    public static ListBlock parseTable(Element table, Map styles, Map numbering, Map links, TagCounter counter) {
        counter.increment("tbl");
        ArrayList rows = new ArrayList();
        j2.q header = new j2.q();
        forEachChild(table, new TableRowVisitor(header, rows, styles, numbering, links, counter));
        return rows.isEmpty() ? null : new ListBlock(rows, header.b);
    }

    /** One ODS table row, repeated as often as it says (at most 4096 times), added to rows. */
    public static void collectRows(Element row, ArrayList rows, TagCounter counter) {
        ArrayList cells = new ArrayList();
        forEachChild(row, new NodeHandler(cells, counter, new j2.s_2(), 1));
        String repeated = attribute(row, "table:number-rows-repeated");
        Integer count = repeated == null ? null : StringsKt.toIntOrNull(repeated);
        int times = count == null ? 1 : Math.max(1, count);
        if (times > 4096) {
            counter.increment("huge");
            times = 4096;
        }
        for (int i = 0; i < times; i++) {
            rows.add(i == 0 ? cells : new ArrayList(cells));
        }
    }

    /** The kind of office package from its mimetype entry or its part names; Zip when unknown. */
    public static FileType detectType(i2.c_2 read, List names) {
        byte[] mimetype = (byte[]) read.f("mimetype");
        if (mimetype != null) {
            String type = new String(mimetype, StandardCharsets.US_ASCII).trim();
            if (type.equals("application/epub+zip")) {
                return FileType.Epub;
            }
            if (type.equals("application/vnd.oasis.opendocument.text")) {
                return FileType.Odt;
            }
            if (type.equals("application/vnd.oasis.opendocument.spreadsheet")) {
                return FileType.Ods;
            }
        }
        if (names.contains("word/document.xml")) {
            return FileType.Docx;
        }
        if (names.contains("xl/workbook.xml")) {
            return FileType.Xlsx;
        }
        if (names.contains("ppt/presentation.xml")) {
            return FileType.Pptx;
        }
        return names.contains("META-INF/container.xml") ? FileType.Epub : FileType.Zip;
    }

    /**
     * The slide parts in show order, from presentation.xml and its relationships; when those
     * give nothing, the ppt/slides/slideN.xml parts by number, with a note saying so.
     */
    public static SlidePlan listSlides(i2.c_2 read, List names) {
        ArrayList notes = new ArrayList();
        ArrayList order = new ArrayList();
        byte[] presentation = (byte[]) read.f("ppt/presentation.xml");
        Map<String, String> targets = relationships((byte[]) read.f("ppt/_rels/presentation.xml.rels"), "ppt/");
        if (presentation != null) {
            for (Object slideId : findAll(XmlParser.parse(presentation, "OOXML"), "sldId")) {
                String target = targets.get(relationshipId((Element) slideId));
                if (target != null && names.contains(target) && !order.contains(target)) {
                    order.add(target);
                }
            }
        }
        if (order.isEmpty()) {
            Pattern slide = Pattern.compile("ppt/slides/slide(\\d+)\\.xml");
            ArrayList<String> found = new ArrayList<>();
            for (Object name : names) {
                if (slide.matcher((String) name).matches()) {
                    found.add((String) name);
                }
            }
            found.sort((a, b) -> Long.compare(number(a), number(b)));
            order.addAll(found);
            if (!found.isEmpty()) {
                notes.add("认不出演示大纲，幻灯片改成按文件名排了");
            }
        }
        return new SlidePlan(notes, order);
    }

    private static long number(String name) {
        return Long.parseLong(name.replaceAll("\\D", "").isEmpty() ? "0" : name.replaceAll("\\D", ""));
    }

    /** Relationship id to part name, targets resolved against base ("ppt/"); empty for null. */
    public static Map<String, String> relationships(byte[] rels, String base) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rels == null) {
            return out;
        }
        ArrayList relations = new ArrayList();
        collectAll("Relationship", relations, XmlParser.parse(rels, "OOXML"));
        for (Object item : relations) {
            Element relation = (Element) item;
            String target = attribute(relation, "Target");
            String id = attribute(relation, "Id");
            if (id != null && target != null && !"External".equalsIgnoreCase(attribute(relation, "TargetMode"))) {
                out.put(id, resolve(base, target));
            }
        }
        return out;
    }

    /** A part name from a target relative to base, with "." and ".." segments resolved. */
    public static String resolve(String base, String target) {
        String path = target.startsWith("/") ? target.substring(1) : base + target;
        ArrayList<String> parts = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (segment.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else if (!segment.isEmpty() && !segment.equals(".")) {
                parts.add(segment);
            }
        }
        return String.join("/", parts);
    }
}
