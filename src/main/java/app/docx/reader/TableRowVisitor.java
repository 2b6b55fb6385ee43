/*
 * Turns each tr element passed to f into a list of cell strings appended to rows, and raises
 * headerFlag when a row marks itself as a table header. Each tc's direct children go through a
 * mode-1 BodyNodeVisitor, and the parts it collects are trimmed into one string per cell. The flag
 * and the rows list belong to the caller and are shared across all rows of a table.
 */
package app.docx.reader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TableRowVisitor implements i2.c_2 {
    public final j2.q headerFlag;
    public final ArrayList rows;
    public final Object relationships;
    public final Object numbering;
    public final Object styles;
    public final TagCounter counter;

    public TableRowVisitor(j2.q headerFlag, ArrayList rows, Map relationships, Map numbering, Map styles, TagCounter counter) {
        this.headerFlag = headerFlag;
        this.rows = rows;
        this.relationships = relationships;
        this.numbering = numbering;
        this.styles = styles;
        this.counter = counter;
    }

    @Override
    public final Object f(Object obj) {
        Node rowNode = (Node) obj;
        Intrinsics.checkNotNullParameter(rowNode, "rowNode");
        Element element = rowNode instanceof Element ? (Element) rowNode : null;
        if (element != null) {
            // Uses the namespace-aware local name when there is one; otherwise the text before ':'
            // is cut from the tag name, so "w:tr" and "tr" both match.
            String localName = element.getLocalName();
            if (localName == null) {
                String tagName = element.getTagName();
                Intrinsics.checkNotNullExpressionValue(tagName, "getTagName(...)");
                localName = StringsKt.substringAfter(tagName, ':', tagName);
            }
            if (localName.equals("tr")) {
                ArrayList cells = new ArrayList();
                Iterator<Element> it = XmlQuery.selectChildren(element, "tc").iterator();
                while (it.hasNext()) {
                    Element cellNode = it.next();
                    ArrayList parts = new ArrayList();
                    // A fresh parts list for each cell keeps the cells' text apart.
                    BodyNodeVisitor visitor = new BodyNodeVisitor(relationships, numbering, styles, counter, parts, 1);

                    NodeList children = cellNode.getChildNodes();
                    int length = children.getLength();
                    for (int i = 0; i < length; i++) {
                        visitor.f(children.item(i));
                    }

                    // The parts go to V1.l_2.x0 with "\n", and the trimmed result becomes the
                    // cell's string.
                    String joined = V1.l_2.x0(parts, "\n", null, null, null, 62);
                    cells.add(StringsKt.trim(joined).toString());
                }

                // Rows without cells are dropped entirely and cannot set the header flag.
                if (!cells.isEmpty()) {
                    ArrayList selectChildren = XmlQuery.selectChildren(element, "trPr");
                    if (!selectChildren.isEmpty()) {
                        Iterator propertiesIterator = selectChildren.iterator();
                        while (true) {
                            if (!propertiesIterator.hasNext()) {
                                break;
                            }
                            // The flag is set once any kept row has a tblHeader inside a trPr, and
                            // nothing here clears it again.
                            if (!XmlQuery.selectChildren((Element) propertiesIterator.next(), "tblHeader").isEmpty()) {
                                headerFlag.b = true;
                                break;
                            }
                        }
                    }
                    rows.add(cells);
                }
            }
        }
        return U1.o_2.a;
    }
}
