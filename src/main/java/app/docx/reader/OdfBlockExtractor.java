/*
 * Handles one visited child node per call to f and appends what it yields to a caller-owned output
 * list, so output order follows visiting order. The mode fixed at construction chooses what is
 * kept. Table-row elements go to the row parser, and headings, paragraphs, lists and nested tables
 * become either plain strings or document blocks. Each branch works only on element nodes and
 * dispatches on the local tag name. It reads the shared ODF context for style resolution and list
 * parsing, and bumps its tag counter for annotations and for nested tables. Runs are always
 * collected with default properties and no parent, so each element is read on its own.
 */
package app.docx.reader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.HorizontalRuleBlock;
import app.markup.ListBlock;
import app.markup.ParaBlock;
import app.text.JoinSeparator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/*
 * Node visitor. Modes 0 and 1 collect table rows, mode 2 collects plain text,
 * any other mode collects document blocks.
 */
public final class OdfBlockExtractor implements i2.c_2 {
    /**
     * Selects the branch taken by every call to f for this instance's whole life, so one visitor
     * serves exactly one kind of traversal.
     */
    public final int mode;
    public final odf.OdfContext context;
    /**
     * Shared accumulator owned by the caller, and f only appends to it. In modes 0 and 1 it
     * receives whatever the row parser adds, in mode 2 Strings, and in any other mode block
     * objects.
     */
    public final ArrayList output;

    public OdfBlockExtractor(odf.OdfContext odtContext, ArrayList out, int mode) {
        this.mode = mode;
        this.context = odtContext;
        this.output = out;
    }

    @Override
    public final Object f(Object obj) {
        // Text, comment and other non-element nodes leave this null, and in every mode they then
        // produce no output and change no counter.
        Element element;
        odf.OdfContext odtContext = this.context;
        ArrayList out = this.output;
        switch (this.mode) {
            // Modes 0 and 1 run identical code. Only an element whose local name is "table-row"
            // reaches the row parser, which appends into the same output list, and every other
            // node is skipped.
            case 0: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "inner");
                if (node instanceof Element) {
                    element = (Element) node;
                } else {
                    element = null;
                }
                if (element != null && OdfParser.localName(element).equals("table-row")) {
                    OdfParser.parseTableRow(element, odtContext, out);
                }
                break;
            }
            case 1: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "inner");
                if (node instanceof Element) {
                    element = (Element) node;
                } else {
                    element = null;
                }
                if (element != null && OdfParser.localName(element).equals("table-row")) {
                    OdfParser.parseTableRow(element, odtContext, out);
                }
                break;
            }
            case 2: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                if (node instanceof Element) {
                    element = (Element) node;
                } else {
                    element = null;
                }
                if (element != null) {
                    String tag = OdfParser.localName(element);
                    int hashCode = tag.hashCode();
                    // The switch on the hash is followed by an equals check in each case, so the
                    // dispatch stays exact. A colliding tag fails equals and breaks out with no
                    // output, as does any tag other than the five handled.
                    switch (hashCode) {
                        case -1555043537:
                            // Annotations contribute no text and only raise the context's
                            // "annotation" counter.
                            if (tag.equals("annotation")) {
                                ((TagCounter) odtContext.c).increment("annotation");
                                break;
                            }
                            break;
                        case 104:
                            if (tag.equals("h")) {
                                // In text mode a heading is treated exactly like a paragraph. Its
                                // runs are turned into one string, and an empty result is dropped
                                // rather than stored as an empty entry.
                                String text = V1.l_2.x0(OdfParser.collectRuns(element, null, OdfParser.defaultProps, odtContext), "", null, null, new JoinSeparator(26), 30);
                                if (text.length() > 0) {
                                    out.add(text);
                                }
                                break;
                            }
                            break;
                        case 112:
                            if (tag.equals("p")) {
                                String text = V1.l_2.x0(OdfParser.collectRuns(element, null, OdfParser.defaultProps, odtContext), "", null, null, new JoinSeparator(26), 30);
                                if (text.length() > 0) {
                                    out.add(text);
                                }
                                break;
                            }
                            break;
                        case 3322014:
                            // The list is parsed at level -1 into a scratch list instead of the
                            // output, because the output holds Strings here. Only ParaBlock
                            // entries survive, and each becomes one plain-text entry, so other
                            // block kinds produced by the list are discarded.
                            if (tag.equals("list")) {
                                ArrayList blocks = new ArrayList();
                                OdfParser.parseList(element, odtContext, -1, blocks);
                                Iterable iterable = blocks;
                                ArrayList paraBlocks = new ArrayList();
                                for (Object item : iterable) {
                                    if (item instanceof ParaBlock) {
                                        paraBlocks.add(item);
                                    }
                                }
                                Iterator it = paraBlocks.iterator();
                                while (it.hasNext()) {
                                    out.add(((ParaBlock) it.next()).para.toPlainText());
                                }
                                break;
                            }
                            break;
                        case 110115790:
                            // The "nestedTable" counter is raised before parsing, so a table that
                            // yields no block is still counted.
                            if (tag.equals("table")) {
                                ((TagCounter) odtContext.c).increment("nestedTable");
                                ListBlock lb = OdfParser.parseTable(element, odtContext);
                                if (lb != null) {
                                    JoinSeparator sep = new JoinSeparator(27);
                                    // All items of the parsed table become a single string built
                                    // with a newline argument, so one whole table occupies one
                                    // output entry.
                                    out.add(V1.l_2.x0((Iterable) lb.items, "\n", null, null, sep, 30));
                                    break;
                                }
                            }
                            break;
                    }
                }
                break;
            }
            // Block mode builds at most one block per element. The one exception is a list, whose
            // parser appends any number of blocks straight into the output.
            default: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                if (node instanceof Element) {
                    element = (Element) node;
                } else {
                    element = null;
                }
                if (element != null) {
                    String tag = OdfParser.localName(element);
                    int hashCode = tag.hashCode();
                    switch (hashCode) {
                        case -1555043537:
                            if (tag.equals("annotation")) {
                                ((TagCounter) odtContext.c).increment("annotation");
                                break;
                            }
                            break;
                        case 104:
                            if (tag.equals("h")) {
                                ArrayList runs = OdfParser.collectRuns(element, null, OdfParser.defaultProps, odtContext);
                                Object block = null;
                                // A heading with no runs, or whose runs all have empty text,
                                // yields no block and adds nothing.
                                if (!runs.isEmpty()) {
                                    boolean hasText = false;
                                    Iterator it2 = runs.iterator();
                                    while (it2.hasNext()) {
                                        if (((DocRun) it2.next()).text.length() > 0) {
                                            hasText = true;
                                            break;
                                        }
                                    }
                                    if (hasText) {
                                        // Headings are single-line: line breaks inside runs become spaces.
                                        ArrayList flattened = new ArrayList(V1.n_2.i0(runs));
                                        Iterator it3 = runs.iterator();
                                        while (it3.hasNext()) {
                                            DocRun run = (DocRun) it3.next();
                                            flattened.add(DocRun.DocRun(run, r2.r_2.L(run.text, "\n", " "), false, false, false, false, false, null, 126));
                                        }
                                        // A missing style attribute is replaced by the empty name,
                                        // so style resolution is never handed null.
                                        String styleAttr = OdfParser.attribute(element, "text:style-name");
                                        if (styleAttr == null) {
                                            styleAttr = "";
                                        }
                                        String styleId = OdfParser.resolveStyleName(styleAttr, odtContext);
                                        String outlineLevel = OdfParser.attribute(element, "text:outline-level");
                                        // An outline level that is absent or not an integer leaves
                                        // this null and falls back to the style-name rule below.
                                        Integer parsedLevel = outlineLevel != null ? StringsKt.toIntOrNull(outlineLevel) : null;
                                        int level;
                                        if (parsedLevel != null) {
                                            level = parsedLevel.intValue();
                                        } else {
                                            // Without an outline level, take it from a "HeadingN" style name.
                                            Pattern compile = Pattern.compile("^Heading([1-6])$");
                                            Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
                                            Intrinsics.checkNotNullParameter(styleId, "input");
                                            Matcher matcher = compile.matcher(styleId);
                                            Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                                            r2.e_2 match = o.b_2.i(matcher, 0, styleId);
                                            // The level starts at 1 and is replaced only when a
                                            // match with a first group comes back. For example, a
                                            // resolved style id of "Heading4" can give 4, while
                                            // any id outside Heading1 to Heading6 keeps 1.
                                            level = 1;
                                            if (match != null) {
                                                String group = (String) ((r2.d_2) match.a()).get(1);
                                                if (group != null) {
                                                    level = Integer.parseInt(group);
                                                }
                                            }
                                        }
                                        // Clamping keeps every level inside 1 to 6. An outline
                                        // level of 9 becomes Heading6, and 0 or a negative value
                                        // becomes Heading1.
                                        int headingLevel = RangesKt.coerceIn(level, 1, 6);
                                        // The source style is not kept: the block's style is
                                        // always one of Heading1 to Heading6. Adjacent runs are
                                        // merged after their line breaks have been replaced.
                                        block = new ParaBlock(new DocPara(OdfParser.mergeRuns(flattened), "Heading" + headingLevel, 0, 12));
                                    }
                                }
                                if (block != null) {
                                    out.add(block);
                                    break;
                                }
                            }
                            break;
                        case 112:
                            if (tag.equals("p")) {
                                ArrayList runs2 = OdfParser.collectRuns(element, null, OdfParser.defaultProps, odtContext);
                                String styleAttr2 = OdfParser.attribute(element, "text:style-name");
                                if (styleAttr2 == null) {
                                    styleAttr2 = "";
                                }
                                String styleId = OdfParser.resolveStyleName(styleAttr2, odtContext);
                                Object block2 = null;
                                // The "HorizontalLine" style is tested before the empty-text rule.
                                // Text that is blank, including whitespace only, yields a
                                // horizontal rule. Any visible text keeps the paragraph as a
                                // "Body" paragraph instead of dropping it.
                                if (Intrinsics.areEqual(styleId, "HorizontalLine")) {
                                    if (StringsKt.isBlank(V1.l_2.x0(runs2, "", null, null, new JoinSeparator(28), 30))) {
                                        block2 = new HorizontalRuleBlock();
                                    } else {
                                        block2 = new ParaBlock(new DocPara(OdfParser.mergeRuns(runs2), "Body", 0, 12));
                                    }
                                } else if (!runs2.isEmpty()) {
                                    Iterator it5 = runs2.iterator();
                                    while (it5.hasNext()) {
                                        if (((DocRun) it5.next()).text.length() > 0) {
                                            // The block is built on the first non-empty run found,
                                            // and the loop then stops, so each paragraph produces
                                            // at most one block.
                                            block2 = new ParaBlock(new DocPara(OdfParser.mergeRuns(runs2), styleId, 0, 12));
                                            break;
                                        }
                                    }
                                }
                                if (block2 != null) {
                                    out.add(block2);
                                    break;
                                }
                            }
                            break;
                        case 3322014:
                            if (tag.equals("list")) {
                                // Top-level lists start at level -1 and write their blocks
                                // straight into the shared output in document order.
                                OdfParser.parseList(element, odtContext, -1, out);
                                break;
                            }
                            break;
                        case 110115790:
                            if (tag.equals("table")) {
                                // A table that yields no block adds nothing, and unlike text mode
                                // the "nestedTable" counter is not raised here.
                                ListBlock lb2 = OdfParser.parseTable(element, odtContext);
                                if (lb2 != null) {
                                    out.add(lb2);
                                    break;
                                }
                            }
                            break;
                    }
                }
                break;
            }
        }
        return U1.o_2.a;
    }
}
