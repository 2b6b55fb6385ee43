/*
 * Handles one child node of a list and appends the resulting list paragraphs to a shared output
 * list. For a list item, a NodeHandler fills two lists from the item's children. The first is read
 * as paragraph elements, whose runs become one list paragraph at this extractor's level. The
 * second is handed back to the list parser at the same level, so nested entries follow their item.
 * A list that sits directly inside the list, outside any item, also goes back to the parser. List
 * style definitions in the context decide each paragraph's list flag, with a counter noting items
 * whose level no style defines.
 */
package app.docx.reader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.ParaBlock;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/*
 * Visits the children of a list: each list item becomes one list paragraph,
 * nested lists are handed back to the list parser.
 */
public final class OdfListExtractor implements i2.c_2 {
    public final odf.OdfContext context;
    /**
     * Nesting level stored on this list's item paragraphs and passed unchanged when nested lists
     * are parsed.
     */
    public final int level;
    public final ArrayList output;
    /**
     * Empty when the enclosing list names no style. It must not be null, because its length is
     * read for each item.
     */
    public final String styleName;

    public OdfListExtractor(odf.OdfContext odtContext, int level, String styleName, ArrayList out) {
        this.context = odtContext;
        this.level = level;
        this.styleName = styleName;
        this.output = out;
    }

    @Override
    public final Object f(Object obj) {
        // A null node fails this parameter check. Non-element nodes pass it and are then ignored,
        // returning without output.
        Intrinsics.checkNotNullParameter((Node) obj, "node");
        if (obj instanceof Element) {
            Element element = (Element) obj;
            if (element != null) {
                String tag = OdfParser.localName(element);
                if (tag.equals("list-item")) {
                    int level = this.level;
                    odf.OdfContext odtContext = this.context;
                    ArrayList out = this.output;
                    ArrayList paragraphs = new ArrayList();
                    ArrayList nestedLists = new ArrayList();
                    // The handler fills both lists from the item's children. Its paragraphs are
                    // later read as elements for their style name and runs, and its nested lists
                    // are handed to the list parser.
                    OdfParser.forEachChild(element, new NodeHandler(paragraphs, nestedLists, odtContext, 6));
                    String listStyleName = this.styleName;
                    // Without an explicit list style, use the one linked to the first paragraph's style.
                    if (listStyleName.length() == 0 && !paragraphs.isEmpty()) {
                        // Only the first paragraph is consulted. A missing style name, an unknown
                        // paragraph style or a style without a linked list style leaves the name
                        // empty, and the level lookup below then finds nothing.
                        String paraStyle = OdfParser.attribute((Element) CollectionsKt.first(paragraphs), "text:style-name");
                        if (paraStyle == null) {
                            paraStyle = "";
                        }
                        StyleInfo styleInfo = (StyleInfo) ((LinkedHashMap) odtContext.a).get(paraStyle);
                        String resolved = null;
                        if (styleInfo != null) {
                            resolved = styleInfo.listStyleName;
                        }
                        if (resolved == null) {
                            resolved = "";
                        }
                        listStyleName = resolved;
                    }
                    // Runs of all paragraphs are concatenated, with a newline run between
                    // consecutive paragraphs. For example, three paragraphs give two newline runs
                    // and raise the "multiParaItem" counter by two.
                    ArrayList runs = new ArrayList();
                    int index = 0;
                    for (Object item : paragraphs) {
                        int next = index + 1;
                        // Guards the item index against int overflow before it is used.
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Element paragraph = (Element) item;
                        if (index > 0) {
                            runs.add(new DocRun("\n", false, false, 126));
                            ((TagCounter) odtContext.c).increment("multiParaItem");
                        }
                        CollectionsKt.addAll(runs, OdfParser.collectRuns(paragraph, null, OdfParser.defaultProps, odtContext));
                        index = next;
                    }
                    // An item whose runs are all empty adds no paragraph, but its nested lists
                    // below are still parsed.
                    if (!runs.isEmpty()) {
                        boolean hasText = false;
                        Iterator it = runs.iterator();
                        while (it.hasNext()) {
                            if (((DocRun) it.next()).text.length() > 0) {
                                hasText = true;
                                break;
                            }
                        }
                        if (hasText) {
                            ArrayList mergedRuns = OdfParser.mergeRuns(runs);
                            // Style levels are keyed one above the paragraph's level, so a
                            // paragraph at level 0 reads key 1.
                            int childLevel = level + 1;
                            Boolean flag = null;
                            // Walk the list style's parent chain until one defines this level.
                            for (HashSet seen = new HashSet(); listStyleName.length() > 0 && seen.add(listStyleName); ) {
                                ListStyle listStyle = (ListStyle) ((LinkedHashMap) odtContext.b).get(listStyleName);
                                if (listStyle == null) {
                                    break;
                                }
                                Boolean bool = (Boolean) listStyle.levels.get(Integer.valueOf(childLevel));
                                // The first style in the chain that defines the level wins. For
                                // example, if style A lacks key 2 and its parent B maps 2 to true,
                                // the flag becomes true.
                                if (bool != null) {
                                    flag = bool;
                                    break;
                                } else {
                                    listStyleName = listStyle.parent;
                                }
                            }
                            Boolean listFlag;
                            // If no style in the chain defines the level, "listUnknown" is counted
                            // and TRUE is used. Otherwise the paragraph stores the inverse of the
                            // found flag, so true gives false.
                            if (flag == null) {
                                ((TagCounter) odtContext.c).increment("listUnknown");
                                listFlag = Boolean.TRUE;
                            } else {
                                listFlag = Boolean.valueOf(!flag.booleanValue());
                            }
                            out.add(new ParaBlock(new DocPara(mergedRuns, "ListParagraph", level, listFlag)));
                        }
                    }
                    // Nested lists are parsed only after the item's paragraph is added, so their
                    // blocks follow it in the output.
                    Iterator it2 = nestedLists.iterator();
                    while (it2.hasNext()) {
                        Element nestedList = (Element) it2.next();
                        OdfParser.parseList(nestedList, odtContext, level, out);
                    }
                }
                // A list found directly inside this list, outside any item, is parsed at this same
                // level rather than one deeper.
                if (tag.equals("list")) {
                    OdfParser.parseList(element, this.context, this.level, this.output);
                }
            }
        }
        return U1.o_2.a;
    }
}
