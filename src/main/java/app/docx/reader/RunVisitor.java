/*
 * Two visitors chosen by constructor. Mode 0 walks the children of a paragraph-like element and
 * appends a DocRun for each run with text, descending through smartTag, ins, sdt, fldSimple and
 * hyperlink wrappers via XmlQuery.parseRuns and leaving deleted text out. Mode 1 walks the cells
 * of a table row and appends one string per cell plus an empty string for each extra grid column
 * the cell spans. The TagCounter tallies features met on the way, such as underline, deletions,
 * links and row spans. In mode 1 the state's b carries how many following merged cells to skip, so
 * the cells must go through one instance in row order.
 */
package app.docx.reader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import app.markup.DocRun;
import app.text.JoinSeparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RunVisitor implements i2.c_2 {
    /**
     * 0 for paragraph content, 1 for table cells; the two constructors are the only places it is
     * set.
     */
    public final int mode;
    /**
     * Holds the hyperlink target String in mode 0 and the skip-count object in mode 1.
     */
    public final Serializable state;
    public final Object relationships;
    public final Object counter;
    public final ArrayList output;

    /**
     * state.b is read before it is first written, so its starting value decides whether the first
     * merged cell of the row is skipped.
     */
    public RunVisitor(j2.s_2 state, Map relationships, TagCounter counter, ArrayList output) {
        this.mode = 1;
        this.state = state;
        this.relationships = relationships;
        this.counter = counter;
        this.output = output;
    }

    /**
     * hyperTarget may be null or blank, in which case the runs get no link.
     */
    public RunVisitor(ArrayList output, String hyperTarget, TagCounter counter, Map relationships) {
        this.mode = 0;
        this.output = output;
        this.state = hyperTarget;
        this.counter = counter;
        this.relationships = relationships;
    }

    @Override
    public final Object f(Object obj) {
        switch (mode) {
            case 0:
                Node child = (Node) obj;
                Intrinsics.checkNotNullParameter(child, "node");
                Element element = child instanceof Element ? (Element) child : null;
                if (element != null) {
                    String localName = XmlQuery.localName(element);
                    String hyperTarget = (String) state;
                    switch (localName.hashCode()) {
                        case -600772335:
                            if (localName.equals("smartTag")) {
                                // Smart tags, and below them inserted revisions and simple fields,
                                // are read as ordinary runs that keep the current link target.
                                CollectionsKt.addAll(output, XmlQuery.parseRuns(element, hyperTarget, (Map) relationships, (TagCounter) counter));
                                break;
                            }
                            break;
                        case 114:
                            if (localName.equals("r")) {
                                // With a one-element list, continue on an empty run just ends the
                                // loop, so nothing is added for it.
                                Iterable runs = CollectionsKt.listOf(element);
                                ArrayList parsedRuns = new ArrayList();
                                for (Element run : (Iterable<Element>) runs) {
                                    // Only the first rPr is read; without one, properties is null
                                    // and is passed to hasToggle as is.
                                    Element properties = (Element) CollectionsKt.firstOrNull(XmlQuery.selectChildren(run, "rPr"));
                                    boolean bold = XmlQuery.hasToggle(properties, "b");
                                    boolean italic = XmlQuery.hasToggle(properties, "i");
                                    // Double strike is reported the same as single strike.
                                    boolean strike = XmlQuery.hasToggle(properties, "strike") || XmlQuery.hasToggle(properties, "dstrike");
                                    String styleId = null;
                                    if (properties != null) {
                                        Element styleElement = (Element) CollectionsKt.firstOrNull(XmlQuery.selectChildren(properties, "rStyle"));
                                        if (styleElement != null) {
                                            styleId = XmlQuery.attribute(styleElement, "val");
                                        }
                                    }
                                    boolean code = false;
                                    // A run counts as code when its style id contains "verbatim"
                                    // in any case or equals "code" ignoring case: "VerbatimChar"
                                    // and "Code" match, "SourceCode" does not. Lowercasing with
                                    // Locale.ROOT keeps the test independent of the device
                                    // language.
                                    if (styleId == null || !StringsKt.contains(styleId.toLowerCase(Locale.ROOT), "verbatim", false)) {
                                        if (Intrinsics.areEqual(styleId == null ? null : styleId.toLowerCase(Locale.ROOT), "code")) {
                                            code = true;
                                        }
                                    } else {
                                        code = true;
                                    }
                                    boolean underline = XmlQuery.hasToggle(properties, "u");
                                    // Underline is counted before the text is read, so an
                                    // underlined run with no text is still counted.
                                    if (underline) {
                                        ((TagCounter) counter).increment("underline");
                                    }

                                    StringBuilder text = new StringBuilder();
                                    XmlQuery.forEachChild(run, new TextAppender(text, 1, (TagCounter) counter));

                                    // A run that yields no text is dropped, even when it carries
                                    // formatting.
                                    if (text.length() == 0) {
                                        continue;
                                    }
                                    String plain = text.toString();
                                    Intrinsics.checkNotNullExpressionValue(plain, "toString(...)");

                                    // Blank targets become null, so a run never carries an empty
                                    // link.
                                    String cleanLink = (hyperTarget == null || StringsKt.isBlank(hyperTarget)) ? null : hyperTarget;

                                    parsedRuns.add(new DocRun(plain, bold, italic, strike, code, underline, cleanLink));
                                }
                                CollectionsKt.addAll(output, parsedRuns);
                            }
                            break;
                        case 99339:
                            // Deleted revisions are only counted; their text is never output.
                            if (localName.equals("del")) {
                                ((TagCounter) counter).increment("del");
                            }
                            break;
                        case 104430:
                            if (localName.equals("ins")) {
                                CollectionsKt.addAll(output, XmlQuery.parseRuns(element, hyperTarget, (Map) relationships, (TagCounter) counter));
                            }
                            break;
                        case 113731:
                            if (localName.equals("sdt")) {
                                // A content control's runs come from its sdtContent children only;
                                // its other children are ignored.
                                Iterator<Element> it = XmlQuery.selectChildren(element, "sdtContent").iterator();
                                while (it.hasNext()) {
                                    CollectionsKt.addAll(output, XmlQuery.parseRuns(it.next(), hyperTarget, (Map) relationships, (TagCounter) counter));
                                }
                            }
                            break;
                        case 600796080:
                            if (localName.equals("fldSimple")) {
                                CollectionsKt.addAll(output, XmlQuery.parseRuns(element, hyperTarget, (Map) relationships, (TagCounter) counter));
                            }
                            break;
                        case 751294566:
                            if (localName.equals("hyperlink")) {
                                NamedNodeMap attrs = element.getAttributes();
                                int length = attrs.getLength();
                                String relationId = null;
                                // Takes the last id attribute, stopping early at one that holds a relationship id
                                for (int i = 0; i < length; i++) {
                                    String nodeName = attrs.item(i).getNodeName();
                                    if (!Intrinsics.areEqual(nodeName, "id")) {
                                        Intrinsics.checkNotNull(nodeName);
                                        if (!StringsKt.endsWith(nodeName, ":id", false)) {
                                            continue;
                                        }
                                    }
                                    relationId = attrs.item(i).getNodeValue();
                                    Intrinsics.checkNotNull(relationId);
                                    if (StringsKt.startsWith(relationId, "rId", false)) {
                                        break;
                                    }
                                }

                                String target = null;
                                if (relationId != null) {
                                    // The id is looked up in the relationships map, and an id with
                                    // no entry leaves target null.
                                    target = (String) ((Map) relationships).get(relationId);
                                }
                                // Without a usable target, the hyperlink is counted as an anchor
                                // when w:anchor or anchor is set, otherwise as a missing link, and
                                // its runs get no link.
                                if (target == null || StringsKt.isBlank(target)) {
                                    // getAttribute returns an empty string for an absent
                                    // attribute, which is why the fallback tests the length.
                                    String anchor = element.getAttribute("w:anchor");
                                    if (anchor.length() == 0) {
                                        anchor = element.getAttribute("anchor");
                                    }
                                    Intrinsics.checkNotNull(anchor);
                                    ((TagCounter) counter).increment(anchor.length() > 0 ? "anchor" : "linkMissing");
                                    target = null;
                                } else {
                                    ((TagCounter) counter).increment("link");
                                }
                                // Runs inside the hyperlink get the resolved target in place of
                                // any outer one.
                                CollectionsKt.addAll(output, XmlQuery.parseRuns(element, target, (Map) relationships, (TagCounter) counter));
                            }
                            break;
                    }
                }
                return U1.o_2.a;
            default:
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element cell = node instanceof Element ? (Element) node : null;
                if (cell != null && XmlQuery.localName(cell).equals("tc")) {
                    // A positive count means this cell is covered by a preceding merged cell
                    j2.s_2 skipCount = (j2.s_2) state;
                    if (skipCount.b > 0) {
                        String horizontalMerge = XmlQuery.attribute(cell, "hMerge");
                        // Any merge value other than "0" or "false" (in any case) counts as set.
                        // Each skipped cell uses up one from the count: after a cell with gridSpan
                        // 3 the count is 2, so the next two merged cells add nothing.
                        if (horizontalMerge != null && !horizontalMerge.equals("0") && !horizontalMerge.equalsIgnoreCase("false")) {
                            skipCount.b--;
                            return U1.o_2.a;
                        }
                        String verticalMerge = XmlQuery.attribute(cell, "vMerge");
                        if (verticalMerge != null && !verticalMerge.equals("0") && !verticalMerge.equalsIgnoreCase("false")) {
                            skipCount.b--;
                            return U1.o_2.a;
                        }
                    }
                    ArrayList paragraphs = new ArrayList();
                    ArrayList paragraphNodes = new ArrayList();
                    // Every p element that collectAll gathers from the cell is handled on its own,
                    // and its direct children are fed to a NodeHandler that fills a fresh list.
                    XmlQuery.collectAll("p", paragraphNodes, cell);
                    Iterator paragraphIterator = paragraphNodes.iterator();
                    while (paragraphIterator.hasNext()) {
                        Node paraNode = (Node) paragraphIterator.next();
                        Object relationships = this.relationships;
                        ArrayList paraList = new ArrayList();
                        NodeHandler handler = new NodeHandler(paraList, (TagCounter) counter, relationships, 7);

                        // Standard W3C NodeList iteration
                        NodeList pChildren = paraNode.getChildNodes();
                        for (int index = 0; index < pChildren.getLength(); index++) {
                            handler.f(pChildren.item(index));
                        }

                        JoinSeparator textMapper = new JoinSeparator(6);
                        String joined = V1.l_2.x0(paraList, "", null, null, textMapper, 30);
                        // Paragraphs that give no text are left out, so empty paragraphs leave no
                        // blank lines in the cell.
                        if (joined.length() > 0) {
                            paragraphs.add(joined);
                        }
                    }

                    // gridSpan defaults to 1 when absent or not a number, and values below 1 are
                    // raised to 1.
                    String gridSpan = XmlQuery.attribute(cell, "gridSpan");
                    Integer parseIntOrNull = gridSpan == null ? null : StringsKt.toIntOrNull(gridSpan);
                    int intValue = parseIntOrNull == null ? 1 : parseIntOrNull.intValue();
                    if (intValue < 1) {
                        intValue = 1;
                    }

                    String rowSpan = XmlQuery.attribute(cell, "rowSpan");
                    Integer parseIntOrNull2 = rowSpan == null ? null : StringsKt.toIntOrNull(rowSpan);
                    // Row spans above 1 are only counted here.
                    if ((parseIntOrNull2 == null ? 1 : parseIntOrNull2.intValue()) > 1) {
                        ((TagCounter) counter).increment("rowSpan");
                    }

                    String joinToString = V1.l_2.x0(paragraphs, "\n", null, null, null, 62);
                    // The paragraph strings go to V1.l_2.x0 with "\n", and the trimmed result is
                    // stored as this cell's text.
                    output.add(StringsKt.trim(joinToString).toString());

                    // The filler count is capped by the cells left in the row: gridSpan 3 with
                    // only one later tc gives min(2, 1), so one empty string is added and the skip
                    // count becomes 1.
                    int spanRest = Math.min(intValue - 1, followingCellCount(cell));
                    for (int filler = 0; filler < spanRest; filler++) {
                        output.add("");
                    }
                    // The count is overwritten, not added to, so a cell without a span sets it
                    // back to 0.
                    skipCount.b = spanRest;
                }
                return U1.o_2.a;
        }
    }

    /**
     * Counts the tc elements that follow this cell among its siblings, ignoring text and any other
     * elements.
     */
    private static int followingCellCount(Element cell) {
        int count = 0;
        for (Node sibling = cell.getNextSibling(); sibling != null; sibling = sibling.getNextSibling()) {
            if (sibling instanceof Element && XmlQuery.localName((Element) sibling).equals("tc")) {
                count++;
            }
        }
        return count;
    }
}
