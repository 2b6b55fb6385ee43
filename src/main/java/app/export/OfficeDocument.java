/*
 * Turns a zipped office package (docx, ODT or pptx) into a DocSection of blocks plus a list of
 * human-readable conversion warnings. The constructor opens a range reader over the file, reads
 * the zip directory once and records every entry name. After that, each part's bytes come out
 * through readPart, either directly or through a NameResolver. Each parse method reads the parts
 * its format needs and passes the parsed XML to visitor or extractor helpers, which append blocks
 * to a shared list and bump a TagCounter. It then turns every non-zero count into one warning
 * line. close releases the reader and should follow the last parse call.
 */
package app.export;

import app.document.FileHelpers;
import app.docx.reader.BodyNodeVisitor;
import app.docx.reader.LabeledFlag;
import app.docx.reader.ListStyle;
import app.docx.reader.MonospaceFonts;
import app.docx.reader.NumberingLevelComparator;
import app.docx.reader.OdfBlockExtractor;
import app.docx.reader.ParseResult;
import app.docx.reader.PptxXml;
import app.docx.reader.StyleInfo;
import app.docx.reader.TagCounter;
import app.docx.reader.XmlParser;
import app.docx.reader.XmlQuery;
import app.download.RangeReader;
import app.files.FileType;
import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.DocSection;
import app.markup.ParaBlock;
import app.media.TaggedHolder;
import app.docx.reader.StyleProps;
import archive.ZipArchive;
import archive.ZipEntry;
import odf.OdfContext;
import slides.SlidePlan;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import kotlin.collections.SetsKt;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Also serves as a NameLookup: resolve hands any part name straight to readPart, so helpers that
 * receive this object read the same archive under the same encryption and size rules.
 */
public final class OfficeDocument implements Closeable, NameLookup {
    /**
     * Shared reader over the file: the constructor uses it to read the directory, every readPart
     * extraction reads through it, and close shuts it.
     */
    public final RangeReader archive;
    /**
     * Read once in the constructor and never refreshed; readPart scans its entries list on every
     * call.
     */
    public final ZipArchive directory;
    /**
     * Entry names in the directory's own order, one per entry, duplicates kept; also handed to
     * detectType and, in parsePptx, to slide listing.
     */
    public final ArrayList partNames;
    /**
     * Holds whatever detectType reports for this package's names; it is computed once, at
     * construction.
     */
    public final FileType lazyParts;

    public OfficeDocument(File file) {
        this.archive = new RangeReader(file);
        try {
            // If reading the directory throws, close runs before the throwable is rethrown, so the
            // reader created one line earlier is not left open by an object the caller never
            // receives.
            this.directory = FileHelpers.readZipDirectory(this.archive, file.length());
        } catch (Throwable th) {
            close();
            throw th;
        }
        ArrayList entries = this.directory.entries;
        ArrayList arrayList = new ArrayList(V1.n_2.i0(entries));
        Iterator it = entries.iterator();
        while (it.hasNext()) {
            arrayList.add(((ZipEntry) it.next()).name);
        }
        this.partNames = arrayList;
        // detectType gets a NameResolver built on this object along with the name list, so it must
        // run last, after partNames is filled.
        this.lazyParts = XmlQuery.detectType(new NameResolver(this, 2), this.partNames);
    }

    /**
     * Linear scan: the first entry whose name matches exactly, case included, wins, so a
     * duplicated name always yields the earlier entry. A name with no entry returns null instead
     * of throwing, and callers use that null to treat optional parts as absent.
     */
    public final byte[] readPart(String str) {
        Iterator it = this.directory.entries.iterator();
        Object next;
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (!((ZipEntry) next).name.equals(str));
        ZipEntry zipEntry = (ZipEntry) next;
        if (zipEntry == null) {
            return null;
        }
        // Bit 0 of the general-purpose flags marks an encrypted entry
        if ((zipEntry.flags & 1) != 0) {
            throw new IllegalArgumentException("这份包带口令，先解掉密码再来");
        }
        long size = zipEntry.size;
        // The limit is 32 × 1024 × 1024 bytes. The message divides twice by 1024 with integer
        // division, so a 40,000,000-byte part is reported as 38 MB, because 40,000,000 / 1024 /
        // 1024 is about 38.1.
        if (size > 33554432L) {
            long unit = 1024;
            throw new IllegalArgumentException(("部件 " + str + " 有 " + (size / unit / unit) + " MB，超过 32 MB 上限").toString());
        }
        // Only reached for an entry that is neither flagged encrypted nor over the limit; the
        // bytes are pulled through the shared archive reader.
        return FileHelpers.extractEntryBytes(zipEntry, this.archive);
    }

    /**
     * Needs word/document.xml and throws without it. The styles, numbering and relationships parts
     * are optional. A missing styles or numbering part is noted in the counter so that a warning
     * appears at the end, while missing relationships just leave no link targets.
     */
    public final ParseResult parseDocx() {
        byte[] readPart = readPart("word/document.xml");
        if (readPart == null) {
            throw new IllegalArgumentException("这份 docx 里没有 word/document.xml，正文不在这里");
        }
        // One counter serves the whole parse: the missing-part markers set here and the per-tag
        // counts bumped by the body visitor both feed the warning list built after the body walk.
        TagCounter tagCounter = new TagCounter(0);
        byte[] stylesPart = readPart("word/styles.xml");
        Map emptyMap = V1.u_2.b;
        Map linkedHashMap;
        if (stylesPart == null) {
            // Marks the absence so the final warnings explain that style names could not be
            // resolved; the style map then stays the shared default map.
            tagCounter.increment("styles");
            linkedHashMap = emptyMap;
        } else {
            linkedHashMap = new LinkedHashMap();
            Element stylesRoot = XmlParser.parse(stylesPart, "OOXML");
            for (Element element : XmlQuery.children(stylesRoot, "style")) {
                String attribute = element.getAttribute("type");
                // Keeps a style when it has no type attribute at all or its type is exactly
                // paragraph. Character, table or numbering styles are skipped, so runs that point
                // at them get no category from this map.
                if (attribute.length() <= 0 || Intrinsics.areEqual(element.getAttribute("type"), "paragraph")) {
                    String styleId = element.getAttribute("w:styleId");
                    // DOM getAttribute returns an empty string, not null, for a missing attribute.
                    // That is why both the prefixed and unprefixed spellings are tried by length,
                    // and a style with neither is skipped entirely.
                    if (styleId.length() == 0) {
                        styleId = element.getAttribute("styleId");
                    }
                    if (styleId.length() != 0) {
                        Element nameElement = CollectionsKt.firstOrNull(XmlQuery.children(element, "name"));
                        String styleName;
                        if (nameElement != null) {
                            styleName = nameElement.getAttribute("w:val");
                            if (styleName.length() == 0) {
                                styleName = nameElement.getAttribute("val");
                            }
                        } else {
                            styleName = null;
                        }
                        if (styleName == null) {
                            styleName = "";
                        }
                        // A style with no name element, or an empty name, is classified by its id
                        // instead.
                        if (styleName.length() == 0) {
                            styleName = styleId;
                        }
                        String lowerCase = StringsKt.trim(styleName).toString().toLowerCase(Locale.ROOT);
                        Pattern compile = Pattern.compile("[\\s_-]+");
                        // Normalises the display name before matching. For example, "  Heading_2 "
                        // is trimmed to "heading_2", and the underscore run becomes one space,
                        // giving "heading 2". Likewise "List-Bullet" becomes "list bullet".
                        String replaceAll = compile.matcher(lowerCase).replaceAll(" ");
                        // Only a single digit 1–9 after "heading " matches, so "heading 10" or
                        // "heading 0" drop through to the name table below and end up as Body.
                        Pattern compile2 = Pattern.compile("^heading ([1-9])$");
                        Matcher matcher = compile2.matcher(replaceAll);
                        r2.e_2 matchAt = o.b_2.i(matcher, 0, replaceAll);
                        String str = matchAt != null ? (String) ((r2.d_2) matchAt.a()).get(1) : null;
                        String str2;
                        if (str != null) {
                            int parseInt = Integer.parseInt(str);
                            // Levels above 6 are clamped: "heading 8" captures 8, which becomes 6.
                            if (parseInt > 6) {
                                parseInt = 6;
                            }
                            str2 = C.j_2.i(parseInt, "Heading");
                        } else {
                            // A switch on the string's hash, where each case still confirms with
                            // equals. Every name not listed falls to the default, so every
                            // paragraph style gets exactly one of Heading, Body, ListParagraph,
                            // SourceCode or Quote. For example, "title" maps to Heading1 and
                            // "block text" maps to Quote.
                            switch (replaceAll.hashCode()) {
                                case -1853283330:
                                    if (replaceAll.equals("first paragraph")) {
                                        str2 = "Body";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case -1721110656:
                                    if (replaceAll.equals("default paragraph font")) {
                                        str2 = "Body";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case -1102510801:
                                    if (replaceAll.equals("list 1")) {
                                        str2 = "ListParagraph";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case -1102510800:
                                    if (replaceAll.equals("list 2")) {
                                        str2 = "ListParagraph";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case -1039745817:
                                    if (replaceAll.equals("normal")) {
                                        str2 = "Body";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case -925731980:
                                    if (replaceAll.equals("preformatted text")) {
                                        str2 = "SourceCode";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case -805495858:
                                    if (replaceAll.equals("html preformatted")) {
                                        str2 = "SourceCode";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case -143323438:
                                    if (replaceAll.equals("source code")) {
                                        str2 = "SourceCode";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case -100217148:
                                    if (replaceAll.equals("list bullet")) {
                                        str2 = "ListParagraph";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case 3059181:
                                    if (replaceAll.equals("code")) {
                                        str2 = "SourceCode";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case 107953788:
                                    if (replaceAll.equals("quote")) {
                                        str2 = "Quote";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case 110371416:
                                    if (replaceAll.equals("title")) {
                                        str2 = "Heading1";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case 119205996:
                                    if (replaceAll.equals("list paragraph")) {
                                        str2 = "ListParagraph";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case 243352843:
                                    if (replaceAll.equals("list number")) {
                                        str2 = "ListParagraph";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case 1194832107:
                                    if (replaceAll.equals("body text")) {
                                        str2 = "Body";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case 1228357856:
                                    if (replaceAll.equals("block text")) {
                                        str2 = "Quote";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                case 1981540358:
                                    if (replaceAll.equals("intense quote")) {
                                        str2 = "Quote";
                                        break;
                                    }
                                    str2 = "Body";
                                    break;
                                default:
                                    str2 = "Body";
                                    break;
                            }
                        }
                        // Keyed by style id, not name; a second style with the same id replaces
                        // the first category.
                        linkedHashMap.put(styleId, str2);
                    }
                }
            }
        }
        byte[] numberingPart = readPart("word/numbering.xml");
        Map linkedHashMap2;
        Map linkTargets;
        // Without numbering, both the numbering map and the link-target map start as the shared
        // default map. The link map can still be replaced below if a relationships part exists.
        if (numberingPart == null) {
            tagCounter.increment("numbering");
            linkedHashMap2 = emptyMap;
            linkTargets = linkedHashMap2;
        } else {
            Element numberingRoot = XmlParser.parse(numberingPart, "OOXML");
            HashMap hashMap = new HashMap();
            for (Element abstractNum : XmlQuery.children(numberingRoot, "abstractNum")) {
                String abstractNumId = XmlQuery.attr(abstractNum, "abstractNumId");
                if (abstractNumId != null) {
                    // Levels are sorted with NumberingLevelComparator before indexing, so list
                    // position follows that comparator and not the order in the file.
                    Iterable levels = CollectionsKt.sortedWith(XmlQuery.children(abstractNum, "lvl"), new NumberingLevelComparator());
                    ArrayList arrayList = new ArrayList(V1.n_2.i0(levels));
                    Iterator it = levels.iterator();
                    while (it.hasNext()) {
                        Element level = (Element) it.next();
                        Element numFmt = CollectionsKt.firstOrNull(XmlQuery.children(level, "numFmt"));
                        String format;
                        // A level with no numFmt child, or no val on it, counts as a bullet. Each
                        // stored flag is true only when the format is something other than
                        // "bullet", for example "decimal".
                        if (numFmt == null || (format = XmlQuery.attr(numFmt, "val")) == null) {
                            format = "bullet";
                        }
                        arrayList.add(Boolean.valueOf(!format.equals("bullet")));
                    }
                    hashMap.put(abstractNumId, arrayList);
                }
            }
            // Default for link targets when the relationships part is absent; the numbering branch
            // sets it so both branches leave it assigned.
            linkTargets = emptyMap;
            Map linkedHashMap3 = new LinkedHashMap();
            for (Element num : XmlQuery.children(numberingRoot, "num")) {
                String numId = XmlQuery.attr(num, "numId");
                if (numId != null) {
                    Element abstractRef = CollectionsKt.firstOrNull(XmlQuery.children(num, "abstractNumId"));
                    String str3 = abstractRef != null ? XmlQuery.attr(abstractRef, "val") : null;
                    // A num without an abstractNumId child falls back to the first key in the
                    // HashMap's iteration order. That order is not the file order, so with several
                    // abstract definitions the choice is not tied to position.
                    if (str3 == null) {
                        Set keySet = hashMap.keySet();
                        str3 = (String) CollectionsKt.firstOrNull(keySet);
                    }
                    if (str3 != null) {
                        List<Boolean> list = (List) hashMap.get(str3);
                        // A numId whose abstract definition was not collected is left out of the
                        // map entirely, rather than mapped to an empty list.
                        if (list != null) {
                            linkedHashMap3.put(numId, list);
                        }
                    }
                }
            }
            linkedHashMap2 = linkedHashMap3;
        }
        byte[] relsPart = readPart("word/_rels/document.xml.rels");
        if (relsPart != null) {
            Map linkedHashMap4 = new LinkedHashMap();
            for (Element relationship : XmlQuery.children(XmlParser.parse(relsPart, "OOXML"), "Relationship")) {
                String relationshipId = relationship.getAttribute("Id");
                if (relationshipId.length() <= 0) {
                    relationshipId = null;
                }
                if (relationshipId != null) {
                    String targetMode = XmlQuery.attr(relationship, "TargetMode");
                    if (targetMode == null) {
                        targetMode = "";
                    }
                    String target = XmlQuery.attr(relationship, "Target");
                    // Keeps only external, non-blank targets. The mode test ignores case, so
                    // "external" also qualifies. Internal relationships such as images or other
                    // parts never become link targets, and a relationship with an empty Id is
                    // dropped before this test.
                    if (target != null && targetMode.equalsIgnoreCase("External") && !StringsKt.isBlank(target)) {
                        linkedHashMap4.put(relationshipId, target);
                    }
                }
            }
            linkTargets = linkedHashMap4;
        }
        ArrayList arrayList2 = new ArrayList();
        Element documentRoot = XmlParser.parse(readPart, "OOXML");
        Element body = CollectionsKt.firstOrNull(XmlQuery.children(documentRoot, "body"));
        if (body == null) {
            // If no body child is found, the whole document is parsed again and its root is walked
            // as the body.
            body = XmlParser.parse(readPart, "OOXML");
        }
        // The visitor receives the style-category map, the numId-to-level-flags map, the external
        // link targets and the counter. It appends the converted blocks to arrayList2 in child
        // order.
        XmlQuery.forEachChild(body, new BodyNodeVisitor(linkedHashMap, linkedHashMap2, linkTargets, tagCounter, arrayList2, 0));
        // Warnings are built in a fixed order, one line per non-zero count, so an empty list means
        // nothing was counted. The two missing-part notes always come last.
        ArrayList arrayList3 = new ArrayList();
        int count = tagCounter.count("drawing");
        if (count > 0) {
            n.s_2.l("文里 ", count, " 处图片/图形搬不过来", arrayList3);
        }
        int count2 = tagCounter.count("tbl");
        if (count2 > 0) {
            n.s_2.h(count2, " 张表按行列搬过来，格子里多段合成一格（段间换行留着）", arrayList3);
        }
        int count3 = tagCounter.count("nestedTable");
        if (count3 > 0) {
            n.s_2.h(count3, " 处表里嵌着表，里面只留文字", arrayList3);
        }
        int count4 = tagCounter.count("link");
        if (count4 > 0) {
            n.s_2.h(count4, " 处超链接带地址搬过来", arrayList3);
        }
        int count5 = tagCounter.count("anchor");
        if (count5 > 0) {
            n.s_2.h(count5, " 处段内跳转（跳到某个书签）在网页/Markdown 里没有落点，只留文字", arrayList3);
        }
        int count6 = tagCounter.count("linkMissing");
        if (count6 > 0) {
            n.s_2.h(count6, " 处超链接的关系表里找不到目标，只留文字", arrayList3);
        }
        int count7 = tagCounter.count("underline");
        if (count7 > 0) {
            n.s_2.h(count7, " 处下划线写成 <u>（Markdown 里没这种记号，转 Markdown 会丢）", arrayList3);
        }
        int count8 = tagCounter.count("sym");
        if (count8 > 0) {
            n.s_2.h(count8, " 处符号字符（Wingdings 那类）没有对应文字，没搬", arrayList3);
        }
        // Deleted-revision elements and deleted-text elements are summed into one warning, so a
        // single deletion holding both counts twice.
        int count9 = tagCounter.count("del") + tagCounter.count("delText");
        if (count9 > 0) {
            n.s_2.l("修订里被删掉的 ", count9, " 处文字按已删除处理，不出现在结果里", arrayList3);
        }
        int count10 = tagCounter.count("numUnknown");
        if (count10 > 0) {
            n.s_2.h(count10, " 段的编号在 numbering 部件里找不到，按圆点排", arrayList3);
        }
        if (tagCounter.count("styles") > 0) {
            arrayList3.add("这份 docx 没有 styles 部件，样式名只能按 id 猜（认不出的都当正文）");
        }
        if (tagCounter.count("numbering") > 0) {
            arrayList3.add("这份 docx 没有 numbering 部件，列表全按圆点排（分不出圆点还是编号）");
        }
        // The same warnings list is placed inside the DocSection and also returned on the
        // ParseResult, so a change through one is seen through the other.
        return new ParseResult(new DocSection(arrayList2, arrayList3), arrayList3);
    }

    /**
     * Needs content.xml, with office:body/office:text inside it, and throws if either is missing.
     * styles.xml is optional and is also dropped when parsing it throws. Style, list-style and
     * monospace-font tables are built from both roots before the body is walked.
     */
    public final ParseResult parseOdt() {
        byte[] readPart = readPart("content.xml");
        if (readPart == null) {
            throw new IllegalArgumentException("这份 ODT 里没有 content.xml，正文不在这里");
        }
        TagCounter tagCounter = new TagCounter(2);
        Element contentRoot = XmlParser.parse(readPart, "OpenDocument");
        ArrayList arrayList = new ArrayList();
        // content.xml stays first in the roots list, and the order is relied on just below.
        arrayList.add(contentRoot);
        byte[] stylesPart = readPart("styles.xml");
        if (stylesPart != null) {
            // A styles.xml that throws while parsing does not end the parse here. The thrown value
            // goes to ResultKt.createFailure, and the roots list keeps only content.xml.
            try {
                arrayList.add(XmlParser.parse(stylesPart, "OpenDocument"));
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        Map linkedHashMap = new LinkedHashMap();
        Map linkedHashMap2 = new LinkedHashMap();
        // Lower-cased font names judged monospace. The set grows while the roots are walked, so a
        // family is only recognised here if its font face was seen in the same or an earlier root.
        HashSet hashSet = new HashSet();
        // styles.xml is read first so that content.xml entries override it
        List roots;
        // A single root is just copied. With two roots, reversing makes the loop visit styles.xml
        // and then content.xml.
        if (arrayList.size() <= 1) {
            roots = CollectionsKt.toList(arrayList);
        } else {
            roots = CollectionsKt.toMutableList(arrayList);
            Collections.reverse(roots);
        }
        // Within each root, font faces are gathered before styles so that styles can test their
        // family against the set. Styles are gathered before list styles. A plain put means a
        // later root replaces any same-named entry.
        Iterator it = roots.iterator();
        while (it.hasNext()) {
            Element element = (Element) it.next();
            ArrayList fontFaces = new ArrayList();
            XmlQuery.collectAll("font-face", fontFaces, element);
            Iterator fontIt = fontFaces.iterator();
            while (fontIt.hasNext()) {
                Element fontFace = (Element) fontIt.next();
                String generic = XmlQuery.qualifiedAttr(fontFace, "style:font-family-generic");
                String pitch = XmlQuery.qualifiedAttr(fontFace, "style:font-pitch");
                String family = XmlQuery.qualifiedAttr(fontFace, "svg:font-family");
                String familyName = StringsKt.trim(StringsKt.trim(family != null ? family : "").toString(), '\"', '\'');
                // A face counts as monospace when its pitch is fixed, or when its generic family
                // is "modern" and it has a family name. For example, a modern face named "'Courier
                // New'" is trimmed of spaces and quotes and adds "courier new", plus its
                // style:name, lower-cased.
                if (Intrinsics.areEqual(pitch, "fixed") || (Intrinsics.areEqual(generic, "modern") && familyName.length() > 0)) {
                    if (familyName.length() > 0) {
                        String lowerCase = familyName.toLowerCase(Locale.ROOT);
                        hashSet.add(lowerCase);
                    }
                    String faceName = XmlQuery.qualifiedAttr(fontFace, "style:name");
                    if (faceName != null) {
                        String lowerCase2 = faceName.toLowerCase(Locale.ROOT);
                        hashSet.add(lowerCase2);
                    }
                }
            }
            ArrayList styles = new ArrayList();
            XmlQuery.collectAll("style", styles, element);
            Iterator styleIt = styles.iterator();
            while (styleIt.hasNext()) {
                Element style = (Element) styleIt.next();
                String styleName = XmlQuery.qualifiedAttr(style, "style:name");
                // Styles without a style:name are skipped, so nothing can refer to them.
                if (styleName != null) {
                    Element textProps = CollectionsKt.firstOrNull(XmlQuery.children(style, "text-properties"));
                    String parentName = XmlQuery.qualifiedAttr(style, "style:parent-style-name");
                    if (parentName == null) {
                        parentName = "";
                    }
                    String listStyleName = XmlQuery.qualifiedAttr(style, "style:list-style-name");
                    if (listStyleName == null) {
                        listStyleName = "";
                    }
                    StyleProps styleProps;
                    if (textProps == null) {
                        // A style with no text-properties child gets the shared emptyProps object
                        // instead of fresh properties.
                        styleProps = XmlQuery.emptyProps;
                    } else {
                        String weight = XmlQuery.qualifiedAttr(textProps, "fo:font-weight");
                        Boolean bold;
                        // Bold is three-state: null for a missing, empty or "auto" weight.
                        // "normal" is false and "bold" is true. A numeric weight is bold from 600
                        // up, so "700" is true and "500" is false. Any other word, such as
                        // "bolder", gives null.
                        if (weight != null && weight.length() != 0 && !weight.equals("auto")) {
                            if (weight.equals("normal")) {
                                bold = Boolean.FALSE;
                            } else if (weight.equals("bold")) {
                                bold = Boolean.TRUE;
                            } else {
                                Integer weightValue = StringsKt.toIntOrNull(weight);
                                bold = weightValue != null ? Boolean.valueOf(weightValue.intValue() >= 600) : null;
                            }
                        } else {
                            bold = null;
                        }
                        Set italicStyles = SetsKt.setOf(new String[]{"italic", "oblique"});
                        String fontStyle = XmlQuery.qualifiedAttr(textProps, "fo:font-style");
                        if (fontStyle == null) {
                            fontStyle = "";
                        }
                        Locale locale = Locale.ROOT;
                        String fontStyleLower = fontStyle.toLowerCase(locale);
                        // Unlike the other flags, italic is never null: a missing or unrecognised
                        // font-style yields false, and only "italic" or "oblique" in any case
                        // yields true.
                        Boolean italic = italicStyles.contains(fontStyleLower);
                        Boolean strike = XmlQuery.lineStyleFlag(XmlQuery.qualifiedAttr(textProps, "style:text-line-through-style"));
                        Boolean underline = XmlQuery.lineStyleFlag(XmlQuery.qualifiedAttr(textProps, "style:text-underline-style"));
                        String propsGeneric = XmlQuery.qualifiedAttr(textProps, "style:font-family-generic");
                        Boolean monospace;
                        // Monospace is decided in order: a "modern" generic family is true, and
                        // any other explicit generic except "automatic" is false. Otherwise a
                        // fixed pitch is true. Failing that, the family name is looked up below.
                        if (Intrinsics.areEqual(propsGeneric, "modern")) {
                            monospace = Boolean.TRUE;
                        } else if (propsGeneric != null && !propsGeneric.equals("automatic")) {
                            monospace = Boolean.FALSE;
                        } else if (Intrinsics.areEqual(XmlQuery.qualifiedAttr(textProps, "style:font-pitch"), "fixed")) {
                            monospace = Boolean.TRUE;
                        } else {
                            String propsFamily = XmlQuery.qualifiedAttr(textProps, "fo:font-family");
                            if (propsFamily == null) {
                                propsFamily = "";
                            }
                            String propsFamilyLower = StringsKt.trim(StringsKt.trim(propsFamily).toString(), '\"', '\'').toLowerCase(locale);
                            // An empty family leaves monospace null. Otherwise the name is true if
                            // it appears in the fonts collected so far or in MonospaceFonts.names;
                            // for example, "Consolas" lower-cased must match one of those entries.
                            monospace = propsFamilyLower.length() == 0 ? null : Boolean.valueOf(hashSet.contains(propsFamilyLower) || MonospaceFonts.names.contains(propsFamilyLower));
                        }
                        styleProps = new StyleProps(bold, italic, strike, underline, monospace);
                    }
                    // Only the direct parent and list-style names are stored; nothing here walks
                    // the parent chain, so inherited properties are left to whoever reads this
                    // map.
                    linkedHashMap.put(styleName, new StyleInfo(parentName, listStyleName, styleProps));
                }
            }
            ArrayList listStyles = new ArrayList();
            XmlQuery.collectAll("list-style", listStyles, element);
            Iterator listIt = listStyles.iterator();
            while (listIt.hasNext()) {
                Element listStyle = (Element) listIt.next();
                String listName = XmlQuery.qualifiedAttr(listStyle, "style:name");
                if (listName != null) {
                    // Maps each declared level number to whether that level is numbered (true) or
                    // bulleted (false). Level attributes that are not integers are skipped.
                    LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                    Iterator bulletIt = XmlQuery.children(listStyle, "list-level-style-bullet").iterator();
                    while (bulletIt.hasNext()) {
                        Element bulletLevel = (Element) bulletIt.next();
                        String levelText = XmlQuery.qualifiedAttr(bulletLevel, "text:level");
                        if (levelText != null) {
                            Integer level = StringsKt.toIntOrNull(levelText);
                            if (level != null) {
                                linkedHashMap3.put(Integer.valueOf(level.intValue()), Boolean.FALSE);
                            }
                        }
                    }
                    // Number levels are read after bullet levels, so a level declared as both ends
                    // up true.
                    Iterator numberIt = XmlQuery.children(listStyle, "list-level-style-number").iterator();
                    while (numberIt.hasNext()) {
                        Element numberLevel = (Element) numberIt.next();
                        String levelText = XmlQuery.qualifiedAttr(numberLevel, "text:level");
                        if (levelText != null) {
                            Integer level = StringsKt.toIntOrNull(levelText);
                            if (level != null) {
                                linkedHashMap3.put(Integer.valueOf(level.intValue()), Boolean.TRUE);
                            }
                        }
                    }
                    String parentName = XmlQuery.qualifiedAttr(listStyle, "style:parent-style-name");
                    if (parentName == null) {
                        parentName = "";
                    }
                    linkedHashMap2.put(listName, new ListStyle(parentName, linkedHashMap3));
                }
            }
        }
        Element body = CollectionsKt.firstOrNull(XmlQuery.children(contentRoot, "body"));
        Element text = body != null ? CollectionsKt.firstOrNull(XmlQuery.children(body, "text")) : null;
        // Both office:body and its office:text child must exist; other office body kinds are
        // rejected here.
        if (text == null) {
            throw new IllegalArgumentException("content.xml 里没有 office:body/office:text，正文不在这里");
        }
        ArrayList arrayList5 = new ArrayList();
        OdfContext odtContext = new OdfContext(linkedHashMap, linkedHashMap2, tagCounter);
        // The extractor shares the style tables and the counter through the context, and it
        // appends converted blocks to arrayList5.
        OdfBlockExtractor odfBlockExtractor = new OdfBlockExtractor(odtContext, arrayList5, 3);
        NodeList childNodes = text.getChildNodes();
        int length = childNodes.getLength();
        // Every child node is passed in order, not only elements, so text and whitespace nodes
        // between paragraphs reach the extractor too.
        for (int i = 0; i < length; i++) {
            Node item = childNodes.item(i);
            odfBlockExtractor.f(item);
        }
        // Same pattern as the docx warnings, but with ODT-specific counts such as notes,
        // annotations, formulas, revisions and repeat truncation.
        ArrayList arrayList6 = new ArrayList();
        int count = tagCounter.count("drawing");
        if (count > 0) {
            n.s_2.l("文里 ", count, " 处图片/图形搬不过来", arrayList6);
        }
        int count2 = tagCounter.count("tbl");
        if (count2 > 0) {
            n.s_2.h(count2, " 张表按行列搬过来，格子里多段合成一格（段间换行留着）", arrayList6);
        }
        int count3 = tagCounter.count("nestedTable");
        if (count3 > 0) {
            n.s_2.h(count3, " 处表里嵌着表，里面只留文字", arrayList6);
        }
        int count4 = tagCounter.count("rowSpan");
        if (count4 > 0) {
            n.s_2.h(count4, " 处竖着合并的格子只占了一行，下面的行按空补齐", arrayList6);
        }
        int count5 = tagCounter.count("link");
        if (count5 > 0) {
            n.s_2.h(count5, " 处超链接带地址搬过来", arrayList6);
        }
        int count6 = tagCounter.count("anchor");
        if (count6 > 0) {
            n.s_2.h(count6, " 处段内跳转（跳到某个书签）在网页/Markdown 里没有落点，只留文字", arrayList6);
        }
        int count7 = tagCounter.count("linkMissing");
        if (count7 > 0) {
            n.s_2.h(count7, " 处超链接没写地址，只留文字", arrayList6);
        }
        int count8 = tagCounter.count("underline");
        if (count8 > 0) {
            n.s_2.h(count8, " 处下划线写成 <u>（Markdown 里没这种记号，转 Markdown 会丢）", arrayList6);
        }
        int count9 = tagCounter.count("note");
        if (count9 > 0) {
            n.s_2.h(count9, " 处脚注/尾注在正文里只留了编号，注文在别处没搬", arrayList6);
        }
        int count10 = tagCounter.count("annotation");
        if (count10 > 0) {
            n.s_2.h(count10, " 处批注没搬", arrayList6);
        }
        int count11 = tagCounter.count("math");
        if (count11 > 0) {
            n.s_2.h(count11, " 处公式（MathML）没有对应文字，没搬", arrayList6);
        }
        int count12 = tagCounter.count("revision");
        if (count12 > 0) {
            n.s_2.h(count12, " 处修订记录按已接受处理，正文照字面搬", arrayList6);
        }
        int count13 = tagCounter.count("multiParaItem");
        if (count13 > 0) {
            n.s_2.h(count13, " 个列表项里写了两段，合成一项（段间换行留着）", arrayList6);
        }
        int count14 = tagCounter.count("listUnknown");
        if (count14 > 0) {
            n.s_2.h(count14, " 个列表项在样式表里查不到该层的记号，按圆点排", arrayList6);
        }
        int count15 = tagCounter.count("hugeRepeat");
        if (count15 > 0) {
            n.s_2.h(count15, " 处表格里的重复单元多到不合理，按 512 个截断", arrayList6);
        }
        // As with docx, one list instance is shared by the DocSection and the ParseResult.
        return new ParseResult(new DocSection(arrayList5, arrayList6), arrayList6);
    }

    @Override
    public final Object resolve(String name) {
        // Returns null for an absent part, and readPart's exceptions for encrypted or oversized
        // entries pass straight through to the caller.
        return readPart(name);
    }

    @Override
    public final void close() {
        // A failure while closing is caught and handed to ResultKt.createFailure, so close never
        // throws and can be called after a failed constructor.
        try {
            this.archive.close();
        } catch (Throwable th) {
            ResultKt.createFailure(th);
        }
    }

    /**
     * Walks the slides in the order the slide plan gives and throws if there are none. For each
     * slide it emits a page heading and then the text of its shapes and tables. Every slide's
     * warnings share one counter, and at the end they are merged with the plan's own notes.
     */
    public final TaggedHolder parsePptx() {
        NameResolver nameResolver = new NameResolver(this, 4);
        ArrayList arrayList = this.partNames;
        TagCounter tagCounter = new TagCounter(4);
        // The plan supplies both the slide part names in presentation order and the notes that are
        // later merged into the warnings.
        SlidePlan partNameList = XmlQuery.listSlides(nameResolver, arrayList);
        List list = partNameList.order;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("这份 pptx 里一页幻灯片都没有，它不是 pptx");
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = list.iterator();
        int index = 0;
        while (it.hasNext()) {
            String str = (String) it.next();
            // Page numbers are 1-based and advance for every listed slide, even when its part is
            // missing. Page numbers in headings therefore match the slide's position in the plan,
            // and a missing third slide leaves a gap between page 2 and page 4.
            int page = index + 1;
            byte[] bArr = (byte[]) nameResolver.f(str);
            if (bArr == null) {
                tagCounter.increment("missingPart");
            } else {
                // Each found slide starts with its own Heading1 block built from the page number,
                // placed before any content from that slide.
                arrayList2.add(new ParaBlock(new DocPara(CollectionsKt.listOf(new DocRun(C.j_2.j("第 ", page, " 页"), false, false, 126)), "Heading1", 0, 12)));
                // The slide's relationships live next to it in _rels/<name>.rels
                byte[] bArr2 = (byte[]) nameResolver.f(StringsKt.substringBeforeLast(str, '/', "") + "/_rels/" + StringsKt.substringAfterLast(str, '/', str) + ".rels");
                Map linkedHashMap;
                if (bArr2 == null) {
                    linkedHashMap = V1.u_2.b;
                } else {
                    linkedHashMap = new LinkedHashMap();
                    Element relsRoot = XmlParser.parse(bArr2, "OOXML");
                    ArrayList relationships = new ArrayList();
                    XmlQuery.collectAll("Relationship", relationships, relsRoot);
                    Iterator relIt = relationships.iterator();
                    while (relIt.hasNext()) {
                        Element element = (Element) relIt.next();
                        String attribute = element.getAttribute("Id");
                        // Relationships with an empty Id or no Target are skipped. Unlike docx,
                        // internal targets are kept as well, each paired with a flag that is true
                        // only for TargetMode "External" in any case.
                        if (attribute.length() <= 0) {
                            attribute = null;
                        }
                        if (attribute != null) {
                            String target = PptxXml.attribute(element, "Target");
                            if (target != null) {
                                String targetMode = PptxXml.attribute(element, "TargetMode");
                                if (targetMode == null) {
                                    targetMode = "";
                                }
                                linkedHashMap.put(attribute, new LabeledFlag(target, targetMode.equalsIgnoreCase("External")));
                            }
                        }
                    }
                }
                // Only the first spTree found in the slide is read; a slide without one
                // contributes just its heading.
                Element spTree = CollectionsKt.firstOrNull(XmlQuery.findAll(XmlParser.parse(bArr, "OOXML"), "spTree"));
                if (spTree != null) {
                    // Content is emitted by kind, not by position on the slide: first direct
                    // shapes, then tables inside graphic frames, then shapes and tables inside
                    // groups. A table placed above a text box can therefore come out after it.
                    Iterator it2 = XmlQuery.children(spTree, "sp").iterator();
                    while (it2.hasNext()) {
                        PptxXml.readShape((Element) it2.next(), linkedHashMap, tagCounter, arrayList2);
                    }
                    Iterator it3 = XmlQuery.children(spTree, "graphicFrame").iterator();
                    while (it3.hasNext()) {
                        Element element2 = (Element) it3.next();
                        ArrayList arrayList3 = new ArrayList();
                        XmlQuery.collectAll("tbl", arrayList3, element2);
                        Iterator it4 = arrayList3.iterator();
                        while (it4.hasNext()) {
                            PptxXml.readTable((Element) it4.next(), linkedHashMap, tagCounter, arrayList2);
                        }
                    }
                    // Within each group, all shapes are emitted before all of its tables.
                    Iterator it5 = XmlQuery.children(spTree, "grpSp").iterator();
                    while (it5.hasNext()) {
                        Element element3 = (Element) it5.next();
                        ArrayList arrayList4 = new ArrayList();
                        XmlQuery.collectAll("sp", arrayList4, element3);
                        Iterator it7 = arrayList4.iterator();
                        while (it7.hasNext()) {
                            PptxXml.readShape((Element) it7.next(), linkedHashMap, tagCounter, arrayList2);
                        }
                        ArrayList arrayList6 = new ArrayList();
                        XmlQuery.collectAll("tbl", arrayList6, element3);
                        Iterator it8 = arrayList6.iterator();
                        while (it8.hasNext()) {
                            PptxXml.readTable((Element) it8.next(), linkedHashMap, tagCounter, arrayList2);
                        }
                    }
                    // Pictures produce no block; they only raise the count behind the picture
                    // warning.
                    Iterator it9 = XmlQuery.children(spTree, "pic").iterator();
                    while (it9.hasNext()) {
                        it9.next();
                        tagCounter.increment("pic");
                    }
                }
            }
            index = page;
        }
        ArrayList arrayList7 = new ArrayList();
        int count = tagCounter.count("pic");
        if (count > 0) {
            n.s_2.l("文里 ", count, " 处图片搬不过来", arrayList7);
        }
        int count2 = tagCounter.count("chart");
        if (count2 > 0) {
            n.s_2.h(count2, " 处图表的字与数据在别的部件里，这里只有个占位，没搬", arrayList7);
        }
        int count3 = tagCounter.count("object");
        if (count3 > 0) {
            n.s_2.h(count3, " 处嵌入对象（别的文件）只是附件，没当成文字搬", arrayList7);
        }
        int count4 = tagCounter.count("tbl");
        if (count4 > 0) {
            n.s_2.h(count4, " 张表按行列搬过来，格子里多段合成一格（段间换行留着）", arrayList7);
        }
        int count5 = tagCounter.count("rowSpan");
        if (count5 > 0) {
            n.s_2.h(count5, " 处竖着合并的格子只占了一行，下面的行按空补齐", arrayList7);
        }
        int count6 = tagCounter.count("link");
        if (count6 > 0) {
            n.s_2.h(count6, " 处超链接带地址搬过来", arrayList7);
        }
        int count7 = tagCounter.count("linkMissing");
        if (count7 > 0) {
            n.s_2.h(count7, " 处链接在这页的关系表里找不到目标，只留文字", arrayList7);
        }
        int count8 = tagCounter.count("linkInternal");
        if (count8 > 0) {
            n.s_2.h(count8, " 处链接是段内跳转（指着这份稿子里的另一处），转出来的文件里没有能点过去的地方，只留文字", arrayList7);
        }
        int count9 = tagCounter.count("field");
        if (count9 > 0) {
            n.s_2.h(count9, " 处页码/日期这类域没算过，搬不出来是空的", arrayList7);
        }
        int count10 = tagCounter.count("noMarker");
        if (count10 > 0) {
            n.s_2.h(count10, " 段没写列表记号（那种白要靠母版的默认版式，不在文件里），按普通段落排", arrayList7);
        }
        int count11 = tagCounter.count("missingPart");
        if (count11 > 0) {
            n.s_2.h(count11, " 页在演示大纲里列着但包里找不到那一页的部件", arrayList7);
        }
        int count12 = tagCounter.count("otherShape");
        if (count12 > 0) {
            n.s_2.h(count12, " 处占位符装的不是文字（表格/视频/日期那类），没当前正文", arrayList7);
        }
        // The plan's notes come first, then this method's warnings. distinct drops repeated lines,
        // so the same message from both sources appears only once.
        List warnings = CollectionsKt.distinct(V1.l_2.B0(partNameList.notes, arrayList7));
        return new TaggedHolder(new DocSection(arrayList2, warnings), 9, warnings);
    }
}
