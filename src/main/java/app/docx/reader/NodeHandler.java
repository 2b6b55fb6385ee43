/*
 * Runs several unrelated callbacks through one f method, chosen by the kind fixed at construction
 * and working on three shared objects. Kind 0 builds a WordprocessingML numbering level fragment.
 * Kinds 1 to 5 walk OpenDocument tables: a table handler passes its row list, tag counter and
 * header flag to child handlers of kind 3, and cell handlers set a span counter that later covered
 * cells use up, so children must be visited in document order. Kinds 6 and 7 sort paragraph
 * children and build DocRun lists. Kind 8 reads size-limited, cached zip entries, and the rest set
 * up UI pieces.
 */
package app.docx.reader;

import D.N_2;

import L.c0_2;

import android.content.Context;
import android.view.TextureView;

import archive.ZipArchive;
import archive.ZipEntry;

import app.text.JoinSeparator;

import app.markup.DocRun;

import app.download.RangeReader;

import app.document.FileHelpers;

import odf.OdfContext;

import p.d1_2;

import app.files.ui.ItemLabelMapper;
import app.files.ui.ItemRowContent;
import ui.VideoSurfaceListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

// One callback class for several document and UI jobs, picked by kind.
public final class NodeHandler implements i2.c_2 {
    /**
     * What first, second and third mean depends on kind: kind 2 reads a tag counter, the output
     * table list and a set of used names, while kind 8 reads a zip archive, a byte cache and a
     * range reader. A wrong type only shows up as a ClassCastException when f runs.
     */
    public final Object first;
    public final int kind;
    public final Object second;
    public final Object third;

    /**
     * Stores its arguments without checks; kind picks the branch of f and so how the three objects
     * are cast.
     */
    public NodeHandler(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds a kind 0 handler, with levelText stored in third and levelSuffix in second, the slots
     * case 0 reads them from.
     */
    public NodeHandler(String numberFormat, i2.c_2 levelText, String levelSuffix) {
        this.kind = 0;
        this.first = numberFormat;
        this.third = levelText;
        this.second = levelSuffix;
    }

    /**
     * Returns the Unit value for the node-walking kinds, the fragment string for kind 0, entry
     * bytes or null for kind 8, and a TextureView for any kind above 9.
     */
    @Override // i2.c_2
    public Object f(Object obj) {
        String str = "";
        kotlin.Unit unit = U1.o_2.a;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (this.kind) {
            // Builds one w:lvl element for the given level, asking levelText for the text of this
            // level. The indent grows by 360 per level: level 0 gives w:left 360 and level 2 gives
            // 1080, each with a hanging indent of 360. The suffix in second goes just before the
            // closing tag.
            case 0: {
                Integer level = (Integer) obj;
                int intValue = level;
                Object levelText = ((i2.c_2) third).f(level);
                return C.j_2.p(C.j_2.q("<w:lvl w:ilvl=\"", intValue, "\"><w:start w:val=\"1\"/><w:numFmt w:val=\"").append((String) first).append("\"/><w:lvlText w:val=\"").append(levelText).append("\"/><w:lvlJc w:val=\"left\"/><w:pPr><w:ind w:left=\"").append((intValue + 1) * 360).append("\" w:hanging=\"360\"/></w:pPr>"), (String) second, "</w:lvl>");
            }
            // Handles one child of a table row. A table-cell adds its text once per repeated
            // column, each copy followed by blanks for the extra spanned columns, and records in
            // the counter in third how many covered cells that span hides.
            case 1: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element element = node instanceof Element ? (Element) node : null;
                if (element != null) {
                    String localName = XmlQuery.localName(element);
                    if (localName.equals("table-cell")) {
                        ArrayList cells = (ArrayList) first;
                        j2.s_2 spanCounter = (j2.s_2) third;
                        TagCounter tagCounter = (TagCounter) second;
                        ArrayList paragraphs = new ArrayList();
                        // Cell text comes only from the p and h children; when that yields
                        // nothing, the typed value attributes are tried instead.
                        XmlQuery.forEachChild(element, new ElementCollector(0, paragraphs));
                        String joinToString = V1.l_2.x0(paragraphs, "\n", null, null, null, 62);
                        String cellText = joinToString.length() > 0 ? joinToString : null;
                        if (cellText == null) {
                            String valueType = XmlQuery.attribute(element, "office:value-type");
                            if (valueType == null) {
                                valueType = "";
                            }
                            // An absent or string value type makes the cell an empty string. Other
                            // types fall back to the matching office attribute, counted as
                            // unrendered when found and valueMissing when not, so a float cell
                            // with no office:value becomes an empty string.
                            cellText = (valueType.length() == 0 || valueType.equals("string")) ? "" : null;
                            if (cellText == null) {
                                switch (valueType) {
                                    case "date":
                                        cellText = XmlQuery.attribute(element, "office:date-value");
                                        break;
                                    case "time":
                                        cellText = XmlQuery.attribute(element, "office:time-value");
                                        break;
                                    case "float":
                                    case "double":
                                    case "percentage":
                                    case "currency":
                                        cellText = XmlQuery.attribute(element, "office:value");
                                        break;
                                    case "boolean":
                                        cellText = XmlQuery.attribute(element, "office:boolean-value");
                                        break;
                                    default:
                                        cellText = null;
                                        break;
                                }
                                if (cellText != null) {
                                    tagCounter.increment("unrendered");
                                } else {
                                    tagCounter.increment("valueMissing");
                                    cellText = "";
                                }
                            }
                        }
                        // A non-blank formula is only counted; the cell keeps the text found
                        // above.
                        String formula = XmlQuery.attribute(element, "table:formula");
                        if (formula != null && !StringsKt.isBlank(formula)) {
                            tagCounter.increment("formula");
                        }
                        String spannedValue = XmlQuery.attribute(element, "table:number-columns-spanned");
                        Integer spanned = spannedValue != null ? StringsKt.toIntOrNull(spannedValue) : null;
                        // Span and repeat counts that are missing or not integers default to 1.
                        // Values above 4096 are capped and counted as huge, and values below 1 are
                        // raised to 1, so 0 or -3 acts as 1.
                        int columnsSpanned = spanned == null ? 1 : spanned.intValue();
                        if (columnsSpanned > 4096) {
                            tagCounter.increment("huge");
                            columnsSpanned = 4096;
                        }
                        if (columnsSpanned < 1) {
                            columnsSpanned = 1;
                        }
                        String repeatedValue = XmlQuery.attribute(element, "table:number-columns-repeated");
                        Integer repeated = repeatedValue != null ? StringsKt.toIntOrNull(repeatedValue) : null;
                        int columnsRepeated = repeated == null ? 1 : repeated.intValue();
                        if (columnsRepeated > 4096) {
                            tagCounter.increment("huge");
                            columnsRepeated = 4096;
                        }
                        if (columnsRepeated < 1) {
                            columnsRepeated = 1;
                        }
                        // Example: spanned 3 and repeated 2 add text, blank, blank, text, blank,
                        // blank, and the counter is set to 2 times 2, which is 4.
                        for (int copy = 0; copy < columnsRepeated; copy++) {
                            cells.add(cellText);
                            int padding = columnsSpanned - 1;
                            for (int pad = 0; pad < padding; pad++) {
                                cells.add("");
                            }
                        }
                        // Covered cells that follow belong to this span
                        spanCounter.b = (columnsSpanned - 1) * columnsRepeated;
                    } else if (localName.equals("covered-table-cell")) {
                        // Each covered cell uses up one unit of the counter and adds a blank only
                        // when the counter was already 0 or less. After the example above, the
                        // next four covered cells add nothing and a fifth adds a blank. Each
                        // table-cell overwrites the counter rather than adding to it.
                        j2.s_2 spanCounter = (j2.s_2) third;
                        int remaining = spanCounter.b;
                        spanCounter.b = remaining - 1;
                        if (remaining <= 0) {
                            ((ArrayList) first).add("");
                        }
                    }
                }
                return unit;
            }
            // Turns one table element into a TableInfo appended to the list in second. A kind 3
            // handler gathers the rows, sharing the row list, the counter and the header flag; the
            // rows are then trimmed and the table is named.
            case 2: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element element = node instanceof Element ? (Element) node : null;
                if (element != null && XmlQuery.localName(element).equals("table")) {
                    ArrayList tableRows = new ArrayList();
                    j2.q headerState = new j2.q();
                    TagCounter tagCounter = (TagCounter) first;
                    XmlQuery.forEachChild(element, new NodeHandler(tableRows, tagCounter, headerState, 3));
                    int size;
                    // Drop trailing rows whose cells are all empty
                    rows:
                    for (size = tableRows.size(); size > 0; size--) {
                        // Walks back from the last row and stops at the first row that has any
                        // non-empty cell; rows with no cells count as empty. For rows [a], [""]
                        // and [] the size falls from 3 to 1, so the table is counted as trimmed.
                        Iterable iterable = (Iterable) tableRows.get(size - 1);
                        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                            for (Object cell : iterable) {
                                if (((String) cell).length() != 0) {
                                    break rows;
                                }
                            }
                        }
                    }
                    if (size < tableRows.size()) {
                        tagCounter.increment("trimmed");
                    }
                    // subList is a view on tableRows, so each kept row is copied with its trailing
                    // empty cells removed: a row of a, "", b, "", "" keeps a, "", b.
                    List keptRows = tableRows.subList(0, size);
                    ArrayList collectRows = new ArrayList(V1.n_2.i0(keptRows));
                    Iterator rowIterator = keptRows.iterator();
                    while (rowIterator.hasNext()) {
                        List list = (List) rowIterator.next();
                        int rowSize = list.size();
                        while (rowSize > 0 && ((CharSequence) list.get(rowSize - 1)).length() == 0) {
                            rowSize--;
                        }
                        collectRows.add(CollectionsKt.toList(list.subList(0, rowSize)));
                    }
                    U1.h_2 pair;
                    // With no remaining rows there is no pair, which later gives a header flag of
                    // false and V1.t_2.b as the rows.
                    if (collectRows.isEmpty()) {
                        pair = null;
                    } else {
                        Boolean hasHeaderRows = headerState.b;
                        pair = new U1.h_2(hasHeaderRows, collectRows);
                    }
                    ArrayList tables = (ArrayList) second;
                    // The count is taken before this table is added, so the first table has
                    // position 1 in the fallback name.
                    int tableCount = tables.size();
                    // The name comes from table:name, then name, then the empty string, and is
                    // trimmed. A blank result is replaced by C.j_2.i applied to the position and
                    // the literal.
                    String tableNameValue = XmlQuery.attribute(element, "table:name");
                    if (tableNameValue == null) {
                        tableNameValue = XmlQuery.attribute(element, "name");
                        if (tableNameValue == null) {
                            tableNameValue = str;
                        }
                    }
                    String tableName = StringsKt.trim(tableNameValue).toString();
                    if (tableName.length() == 0) {
                        tableName = C.j_2.i(tableCount + 1, "表");
                    }
                    HashSet hashSet = (HashSet) third;
                    // The set in third is shared across tables, so repeated names get numbered
                    // suffixes starting at 2: if Sales and Sales-2 are taken, the next Sales
                    // becomes Sales-3.
                    if (!hashSet.add(tableName)) {
                        int suffix = 2;
                        while (!hashSet.add(tableName + "-" + suffix)) {
                            suffix++;
                        }
                        tableName = tableName + "-" + suffix;
                    }
                    boolean booleanValue = pair != null ? ((Boolean) pair.b).booleanValue() : false;
                    List rowLists;
                    if (pair == null || (rowLists = (List) pair.i) == null) {
                        rowLists = V1.t_2.b;
                    }
                    tables.add(new TableInfo(tableName, booleanValue, rowLists));
                }
                return unit;
            }
            // Child handler for a table. table-row elements go to XmlQuery.collectRows with the
            // shared row list and counter. table-header-rows sets the header flag and recurses
            // with a new kind 3 handler on the same objects, so header rows join the list in
            // document order. Other children are passed over.
            case 3: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element element = node instanceof Element ? (Element) node : null;
                if (element != null) {
                    String localName = XmlQuery.localName(element);
                    if (localName.equals("table-row")) {
                        XmlQuery.collectRows(element, (ArrayList) first, (TagCounter) second);
                    } else if (localName.equals("table-header-rows")) {
                        ((j2.q) third).b = true;
                        XmlQuery.forEachChild(element, new NodeHandler(first, second, third, 3));
                    }
                }
                return unit;
            }
            // Cell handling for the second table path. Text comes from an OdfBlockExtractor of
            // kind 2 over the cell's children and is trimmed, with no fallback to typed value
            // attributes.
            case 4: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element element = node instanceof Element ? (Element) node : null;
                if (element != null) {
                    String unprefixedName = XmlQuery.localName(element);
                    if (unprefixedName.equals("table-cell")) {
                        ArrayList cells = (ArrayList) second;
                        j2.s_2 spanCounter = (j2.s_2) third;
                        ArrayList blocks = new ArrayList();
                        OdfContext odfContext = (OdfContext) first;
                        XmlQuery.forEachChild(element, new OdfBlockExtractor(odfContext, blocks, 2));
                        String cellText = StringsKt.trim(V1.l_2.x0(blocks, "\n", null, null, null, 62)).toString();
                        String spannedValue = XmlQuery.attribute(element, "table:number-columns-spanned");
                        Integer spanned = spannedValue != null ? StringsKt.toIntOrNull(spannedValue) : null;
                        int columnsSpanned = spanned == null ? 1 : spanned.intValue();
                        // Here the caps are 512 and counted as hugeRepeat. A row span above 1 is
                        // only counted, not carried into later rows. The repeat cap comes before
                        // the floor of 1, so a negative repeat still ends as 1.
                        if (columnsSpanned < 1) {
                            columnsSpanned = 1;
                        }
                        String repeatedValue = XmlQuery.attribute(element, "table:number-columns-repeated");
                        Integer repeated = repeatedValue != null ? StringsKt.toIntOrNull(repeatedValue) : null;
                        int columnsRepeated = repeated == null ? 1 : repeated.intValue();
                        String rowsSpannedValue = XmlQuery.attribute(element, "table:number-rows-spanned");
                        Integer rowsSpanned = rowsSpannedValue != null ? StringsKt.toIntOrNull(rowsSpannedValue) : null;
                        int rowSpan = rowsSpanned == null ? 1 : rowsSpanned.intValue();
                        TagCounter tagCounter = (TagCounter) odfContext.c;
                        if (rowSpan > 1) {
                            tagCounter.increment("rowSpan");
                        }
                        if (columnsRepeated > 512) {
                            tagCounter.increment("hugeRepeat");
                            columnsRepeated = 512;
                        }
                        if (columnsSpanned > 512) {
                            tagCounter.increment("hugeRepeat");
                            columnsSpanned = 512;
                        }
                        if (columnsRepeated < 1) {
                            columnsRepeated = 1;
                        }
                        // Same layout as kind 1: each repeat adds the text plus span minus one
                        // blanks, and the counter in third is overwritten with the number of
                        // covered cells the span hides.
                        for (int copy = 0; copy < columnsRepeated; copy++) {
                            cells.add(cellText);
                            int padding = columnsSpanned - 1;
                            for (int pad = 0; pad < padding; pad++) {
                                cells.add("");
                            }
                        }
                        spanCounter.b = (columnsSpanned - 1) * columnsRepeated;
                    } else if (unprefixedName.equals("covered-table-cell")) {
                        // Covered cells use up the counter exactly as in kind 1, adding a blank to
                        // the list in second only once it is used up.
                        j2.s_2 spanCounter = (j2.s_2) third;
                        int remaining = spanCounter.b;
                        spanCounter.b = remaining - 1;
                        if (remaining <= 0) {
                            ((ArrayList) second).add("");
                        }
                    }
                }
                return unit;
            }
            // Walks a table's children for the second path. table-row goes to
            // OdfParser.parseTableRow. table-body and table-footer-rows are walked with an
            // OdfBlockExtractor of kind 0, and table-header-rows sets the flag in third and is
            // walked with kind 1.
            case 5: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element element = node instanceof Element ? (Element) node : null;
                if (element != null) {
                    String unprefixedName = XmlQuery.localName(element);
                    // Each hash code only preselects a branch and is confirmed with equals; a
                    // mismatch returns without doing anything.
                    switch (unprefixedName.hashCode()) {
                        case -1989684389:
                            if (!unprefixedName.equals("table-row")) {
                                return unit;
                            }
                            OdfParser.parseTableRow(element, (OdfContext) first, (ArrayList) second);
                            return unit;
                        case -1551151039:
                            if (!unprefixedName.equals("table-body")) {
                                return unit;
                            }
                            // This break leaves the switch for the shared walk below; every other
                            // branch has already returned.
                            break;
                        case 1735540556:
                            if (!unprefixedName.equals("table-footer-rows")) {
                                return unit;
                            }
                            break;
                        case 1821137306:
                            if (!unprefixedName.equals("table-header-rows")) {
                                return unit;
                            }
                            ((j2.q) third).b = true;
                            XmlQuery.forEachChild(element, new OdfBlockExtractor((OdfContext) first, (ArrayList) second, 1));
                            return unit;
                        default:
                            return unit;
                    }
                    XmlQuery.forEachChild(element, new OdfBlockExtractor((OdfContext) first, (ArrayList) second, 0));
                }
                return unit;
            }
            // Sorts the children of a text container. p and h elements go to the list in first and
            // list elements to the list in second. Annotations are only counted on the tag counter
            // of the context in third.
            case 6: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element element = node instanceof Element ? (Element) node : null;
                if (element != null) {
                    // Reads the DOM local name directly. When getLocalName returns null, as for
                    // elements created without namespace support, it falls back to the part of the
                    // tag name after the colon, or the whole tag name if there is no colon.
                    String localName = element.getLocalName();
                    if (localName == null) {
                        String tagName = element.getTagName();
                        Intrinsics.checkNotNullExpressionValue(tagName, "getTagName(...)");
                        localName = StringsKt.substringAfter(tagName, ':', tagName);
                    }
                    switch (localName.hashCode()) {
                        case 104:
                            if (!localName.equals("h")) {
                                return unit;
                            }
                            break;
                        case 112:
                            if (!localName.equals("p")) {
                                return unit;
                            }
                            break;
                        case 3322014:
                            if (localName.equals("list")) {
                                ((ArrayList) second).add(element);
                                return unit;
                            }
                            return unit;
                        case -1555043537:
                            if (localName.equals("annotation")) {
                                ((TagCounter) ((OdfContext) third).c).increment("annotation");
                                return unit;
                            }
                            return unit;
                        default:
                            return unit;
                    }
                    ((ArrayList) first).add(element);
                }
                return unit;
            }
            // Turns the children of a text paragraph into DocRun objects in the list in first and
            // counts link outcomes and empty fields on the counter in second. The map in third is
            // looked up by relationship id.
            case 7: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element element = node instanceof Element ? (Element) node : null;
                if (element != null) {
                    String tagOf = XmlQuery.localName(element);
                    int hashCode = tagOf.hashCode();
                    ArrayList runs = (ArrayList) first;
                    TagCounter tagCounter = (TagCounter) second;
                    if (hashCode == 114) {
                        if (tagOf.equals("r")) {
                            // A run's link comes from hlinkClick under rPr. Its id is read from
                            // r:id, then id, then XmlQuery.relationshipId, then the empty string.
                            Element runProperties = (Element) CollectionsKt.firstOrNull(XmlQuery.childrenNamed(element, "rPr"));
                            String link;
                            if (runProperties != null) {
                                Element hyperlink = (Element) CollectionsKt.firstOrNull(XmlQuery.childrenNamed(runProperties, "hlinkClick"));
                                if (hyperlink != null) {
                                    String relationId = hyperlink.getAttribute("r:id");
                                    if (relationId.length() == 0) {
                                        relationId = hyperlink.getAttribute("id");
                                    }
                                    if (relationId.length() == 0) {
                                        relationId = XmlQuery.relationshipId(hyperlink);
                                        if (relationId == null) {
                                            relationId = "";
                                        }
                                    }
                                    // An unknown id counts as linkMissing, a disabled target as
                                    // linkInternal, and a blank label as linkMissing again. Only a
                                    // non-blank label becomes the link and is counted as link.
                                    LabeledFlag target = (LabeledFlag) ((Map) third).get(relationId);
                                    if (target == null) {
                                        tagCounter.increment("linkMissing");
                                        link = null;
                                    } else if (!target.enabled) {
                                        tagCounter.increment("linkInternal");
                                        link = null;
                                    } else {
                                        link = target.label;
                                        if (!StringsKt.isBlank(link)) {
                                            tagCounter.increment("link");
                                        } else {
                                            tagCounter.increment("linkMissing");
                                            link = null;
                                        }
                                    }
                                } else {
                                    link = null;
                                }
                            } else {
                                link = null;
                            }
                            String text = V1.l_2.x0(XmlQuery.childrenNamed(element, "t"), "", null, null, new JoinSeparator(29), 30);
                            // A run is kept when it has text or a link, so a linked run with no t
                            // children still appears with empty text.
                            if (text.length() > 0 || link != null) {
                                boolean bold = runProperties != null && PptxXml.isEnabled(runProperties, "b");
                                boolean italic = runProperties != null && PptxXml.isEnabled(runProperties, "i");
                                String strike;
                                boolean struck;
                                // Strike is on for any strike value except noStrike or none, and
                                // off when the attribute is absent.
                                if (runProperties != null && (strike = PptxXml.attribute(runProperties, "strike")) != null
                                        && !strike.equals("noStrike") && !strike.equals("none")) {
                                    struck = true;
                                } else {
                                    struck = false;
                                }
                                boolean knownTypeface;
                                if (runProperties != null) {
                                    Element latin = (Element) CollectionsKt.firstOrNull(XmlQuery.childrenNamed(runProperties, "latin"));
                                    if (latin != null) {
                                        String typeface = PptxXml.attribute(latin, "typeface");
                                        // The latin typeface is trimmed, stripped of surrounding
                                        // quote characters and lowercased before the
                                        // MonospaceFonts lookup, so a quoted 'Consolas' is looked
                                        // up as consolas; an empty result never matches.
                                        String lowerCase = StringsKt.trim(StringsKt.trim(typeface != null ? typeface : str).toString(), '"', '\'')
                                                .toLowerCase(Locale.ROOT);
                                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                                        knownTypeface = lowerCase.length() > 0 && MonospaceFonts.names.contains(lowerCase);
                                    } else {
                                        knownTypeface = false;
                                    }
                                } else {
                                    knownTypeface = false;
                                }
                                boolean underline = runProperties != null && PptxXml.isEnabled(runProperties, "u");
                                runs.add(new DocRun(text, bold, italic, struck, knownTypeface, underline, link));
                            }
                        }
                    } else if (hashCode == 3152) {
                        // A br adds a run holding a newline, and a tab further down adds one
                        // holding a tab character.
                        if (tagOf.equals("br")) {
                            runs.add(new DocRun("\n", false, false, 62));
                        }
                    } else if (hashCode == 101470) {
                        if (tagOf.equals("fld")) {
                            // A field adds its t text as a plain run; an empty field adds nothing
                            // and is only counted.
                            String fieldText = V1.l_2.x0(XmlQuery.childrenNamed(element, "t"), "", null, null, new FormatMapper(0), 30);
                            if (fieldText.length() == 0) {
                                tagCounter.increment("field");
                            } else {
                                runs.add(new DocRun(fieldText, false, false, 62));
                            }
                        }
                    } else if (hashCode == 114581 && tagOf.equals("tab")) {
                        runs.add(new DocRun("\t", false, false, 62));
                    }
                }
                return unit;
            }
            // Finds the zip entry with exactly this name by a linear scan and returns null when
            // none matches.
            case 8: {
                String entryName = (String) obj;
                Intrinsics.checkNotNullParameter(entryName, "name");
                Iterator entries = ((ZipArchive) first).entries.iterator();
                Object candidate;
                do {
                    if (!entries.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = entries.next();
                } while (!((ZipEntry) candidate).name.equals(entryName));
                ZipEntry zipEntry = (ZipEntry) candidate;
                if (zipEntry == null) {
                    return null;
                }
                // The size limit is checked before the cache is consulted, and the message rounds
                // down: an entry of 50,000,000 bytes reports 47 MB.
                long entrySize = zipEntry.size;
                // Entries above 32 MB are rejected
                if (entrySize > 33554432L) {
                    long kib = 1024;
                    long megabytes = entrySize / kib / kib;
                    throw new IllegalArgumentException((entryName + " 有 " + megabytes + " MB，不像一章正文").toString());
                }
                // Bytes are cached by entry name in the map in second. Only the first request for
                // a name reads through FileHelpers.extractEntryBytes with the reader in third;
                // later requests return the stored array.
                HashMap hashMap = (HashMap) second;
                Object cached = hashMap.get(entryName);
                if (cached == null) {
                    cached = FileHelpers.extractEntryBytes(zipEntry, (RangeReader) third);
                    hashMap.put(entryName, cached);
                }
                return (byte[]) cached;
            }
            // Fills a LazyVerticalGrid scope from the list in first. It passes the item count and
            // one interval to lazyGridScope.b.a; the interval is built over that list, with an
            // ItemRowContent bound to second and third.
            case 9: {
                u.h_2 lazyGridScope = (u.h_2) obj;
                Intrinsics.checkNotNullParameter(lazyGridScope, "$this$LazyVerticalGrid");
                ItemLabelMapper labelMapper = new ItemLabelMapper(3);
                ArrayList items = (ArrayList) first;
                int size = items.size();
                d1_2 spanProvider = new d1_2(labelMapper, 12, items);
                N_2 contentProvider = new N_2(5, items);
                ItemRowContent rowContent = new ItemRowContent(items, (i2.e_2) second, (c0_2) third, 0);
                T.a_2 content = new T.a_2(699646206, rowContent, true);
                u.g_2 arrangement = u.g_2.j;
                u.f_2 interval = new u.f_2(spanProvider, arrangement, contentProvider, content);
                lazyGridScope.b.a(size, interval);
                return unit;
            }
            // Every kind above 9 lands here. It creates a TextureView for the given context,
            // attaches a VideoSurfaceListener built from first, the file in second and third, and
            // returns the view.
            default: {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                TextureView textureView = new TextureView(context);
                File file = (File) second;
                c0_2 surfaceState = (c0_2) third;
                c0_2 playerState = (c0_2) first;
                textureView.setSurfaceTextureListener(new VideoSurfaceListener(playerState, file, surfaceState));
                return textureView;
            }
        }
    }
}
