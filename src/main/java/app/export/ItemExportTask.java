/*
 * Runs one file conversion for a single work item and returns the files it produced as a list of
 * EngineOutput values, each holding an output name, a temp file and a one-line summary of notes
 * joined with " · ". The integer operationIndex picks the conversion. create builds a fresh task
 * with the same services, source, options and index for a given continuation and runs
 * invokeSuspend at once. invokeSuspend switches on the index and does the work inline or in a
 * private helper. Each branch casts operation to the options type its index expects, reads the
 * source through one of the ExportModule services, writes its result into a temp file, and signals
 * a problem meant for the user with an IllegalArgumentException or IllegalStateException carrying
 * display text; every throwable leaves through rethrow unchanged.
 */
package app.export;

import app.convert.ImageToIco;
import app.convert.TextToEpub;
import app.convert.TextToPdf;
import app.convert.IniToJson;
import app.convert.TomlToCsv;
import app.convert.IniToYaml;
import app.convert.TomlToJson;
import app.convert.JsonToCsv;
import app.convert.TomlToYaml;
import app.convert.UnpackArchive;
import app.convert.UntarArchive;
import app.convert.JsonToXml;
import app.convert.JsonToYaml;
import app.convert.XlsxToCsv;
import app.convert.XmlToCsv;
import app.convert.XmlToJson;
import app.convert.XmlToYaml;
import app.convert.YamlToCsv;
import app.convert.YamlToJson;
import app.convert.YamlToXml;
import app.convert.ConvertOption;
import app.convert.CsvToJson;
import app.convert.PaperSize;
import app.convert.CsvToXml;
import app.convert.CsvToYaml;
import app.convert.HtmlToCsv;
import app.convert.GifWatermark;
import app.convert.FormatJson;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.Set;

import coroutines.SuspendLambda;
import functions.ComposableContent;
import kotlin.coroutines.Continuation;
import core.NameValuePair;
import core.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import text.Charsets;
import text.StringsKt;
import collections.CollectionUtil;
import collections.CollectionUtils;
import app.media2.MediaUtils;
import app.media.TaggedHolder;
import app.media.ui.ReaderHelpersKt;
import app.markup.HtmlTokenizer;
import app.markup.DocSection;
import app.markup.ParseState;
import app.markup.HtmlNode;
import app.markup.HtmlTree;
import app.markup.InlineModel;
import app.markup.InlineState;
import app.markup.TableGrid;
import app.markup.HtmlTable;
import app.markup.HtmlTableParser;
import app.markup.TreeBuilder;
import app.markup.MarkupBuilder;
import app.office.DocumentReader;
import app.format.LineEnding;
import app.format.TextDecoder;
import app.gif.GifDecoder;
import app.gif.GifEncoder;
import app.gif.GifFrame;
import app.gif.GifImage;
import app.json.JsonArray;
import app.json.JsonObject;
import app.json.JsonString;
import app.json.JsonValue;
import app.json.JsonWriter;
import app.docx.reader.ParsedDocument;
import app.office.Sheet;
import app.download.RangeReader;
import app.download.WorkItem;
import app.preview.FilePreviews;
import app.document.FileHelpers;
import pdf.pages.TextLines;
import pdf.pages.TextRun;
import pdf.pages.Rule;
import pdf.pages.IntSelector;
import toml.StringTable;
import toml.Delimiter;
import toml.FormatConverter;
import toml.IcoImage;
import toml.PartNameList;
import toml.JsonTableConverter;
import toml.CsvCodec;
import toml.YamlWriter;
import archive.ArchiveEntry;
import archive.ListOutcome;
import archive.FailureResult;
import archive.ListingResult;
import archive.TarReader;
import app.zip.ZipResult;
import fileio.FileIo;
import compose.TextParts;
import strings.StringFormat;
import odt.OdtContext;
import app.fonts.FontHandle;
import kotlin.io.CloseableKt;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;

/**
 * A task runs exactly one conversion: the one chosen by operationIndex, applied to source with the
 * options in operation. Inputs are fixed at construction, and each call of create makes a new
 * instance rather than reusing this one.
 */
public final class ItemExportTask extends SuspendLambda implements ComposableContent {
    /**
     * Dispatch key used by both create and invokeSuspend: 0 unpack zip, 1 unpack tar or tar.gz, 2
     * reformat JSON, 3 JSON to CSV, 4 CSV to JSON, 5 XML to JSON, 6 JSON to XML, 7 XML to CSV, 8
     * image to ICO, 9 text to PDF, 10 XLSX to CSV, 11 YAML to JSON, 12 JSON to YAML, 13 YAML to
     * CSV, 14 CSV to YAML, 15 GIF watermark, 16 HTML tables to CSV, 17 text to EPUB, 18 XML to
     * YAML, 19 YAML to XML, 20 CSV to XML, 21 TOML to JSON, 22 TOML to YAML, 23 TOML to CSV, 24
     * INI to JSON, and any other value INI to YAML.
     */
    public final int operationIndex;
    /**
     * Source of the exporters each branch reads through (configExporter, sheetExporter,
     * textExporter, platformExporter, archiveExporter, iconExporter) and of the tempFiles used
     * directly by the archive and icon branches.
     */
    public final ExportModule services;
    /**
     * The input item: name feeds output file names, root-name fallbacks and summaries, while file
     * is where the bytes are read from.
     */
    public final WorkItem source;
    /**
     * Options for the chosen conversion; each branch casts it to one concrete type, so an options
     * object that does not match operationIndex fails with a ClassCastException before any work
     * starts.
     */
    public final ConvertOption operation;

    /**
     * Stores the four inputs unchanged; the continuation goes to the SuspendLambda base so the
     * task can run as a coroutine body.
     */
    public ItemExportTask(ExportModule exportModule, WorkItem workItem, ConvertOption convertOption, Continuation continuation, int i) {
        super(1, continuation);
        this.operationIndex = i;
        this.services = exportModule;
        this.source = workItem;
        this.operation = convertOption;
    }

    /**
     * Converts YAML to XML; despite the name it reads YAML documents, not CSV rows. It produces a
     * single XML file whose summary lists the root tag, the item tag when there is one, the node
     * count and any notes from the YAML parse.
     */
    private final Object rowsToXml(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        YamlToXml yamlToXml = (YamlToXml) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(yamlToXml, "operation");
        byte[] bArr = DocumentExporter.readBytes(workItem);
        // parseYamlDocs returns a pair: the parsed value first and a list of note strings second;
        // the notes are appended at the end of the summary.
        NameValuePair nameValuePair2 = app.media.ui.MediaUtils.parseYamlDocs(workItem, bArr);
        JsonValue value = (JsonValue) nameValuePair2.first;
        List list = (List) nameValuePair2.second;
        String str3 = workItem.name;
        String rootName = MediaUtils.stripExtension(str3);
        // The trimmed root option wins only when it is not blank; for example a root of "  " falls
        // back to the file name without its extension.
        String obj2 = kotlin.text.StringsKt.trim(yamlToXml.root).toString();
        if (!kotlin.text.StringsKt.isBlank(obj2)) {
            rootName = obj2;
        }
        // findRootItem reports the root tag and the per-item tag as a pair. When the second part
        // is null, the summary leaves out the part about the tag each item is written as.
        NameValuePair nameValuePair3 = FormatConverter.findRootItem(value, rootName, "row");
        String str4 = (String) nameValuePair3.first;
        String str5 = (String) nameValuePair3.second;
        String xmlString;
        try {
            // Array items are written under the tag "row", and the indent comes from the options.
            xmlString = FormatConverter.toXmlString(value, rootName, "row", yamlToXml.indent);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from toXmlString is rethrown with its own message, or
            // with a fallback saying the YAML key names cannot be used as XML tags when that
            // message is null.
            String message = e.getMessage();
            String str2;
            if (message == null) {
                str2 = "这份 YAML 的键名不能当 XML 标签用";
            } else {
                str2 = message;
            }
            throw new IllegalArgumentException(str2);
        }
        String str;
        if (str5 == null) {
            str = TextParts.join("根元素 ", str4);
        } else {
            str = StringFormat.concat("根元素 ", str4, " · 每一项写成 <", str5, ">");
        }
        String outputName = MediaUtils.buildOutputFileName(str3, "", "xml");
        File file = documentExporter.tempFiles.createTempFile("xml");
        FileIo.writeText(file, xmlString);
        // The summary joins the root description and the node count with the YAML notes, in that
        // order, separated by " · ".
        String joinToString = CollectionUtil.joinToString(CollectionsKt.plus(ArraysKt.asList(new String[]{str, StringFormat.countLabel(DocumentExporter.countNodes(value), " 个节点")}), list), " · ", null, null, null, 62);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, joinToString));
    }

    /**
     * Converts CSV to XML. Cells always stay strings. With the header option, the first row
     * supplies the element names; without it, columns are named from their position. The output
     * root defaults to the source file's base name.
     */
    private final Object csvToTable(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        CsvToXml csvToXml = (CsvToXml) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(csvToXml, "operation");
        // The bytes are decoded to text first, and whatever CsvCodec.detect finds in that text
        // steers parse.
        String text = TextDecoder.decode(DocumentExporter.readBytes(workItem), null).text;
        StringTable stringTable = CsvCodec.parse(text, CsvCodec.detect(text));
        List list = stringTable.rows;
        // A table with no rows fails here, before any temp file is created.
        if (list.isEmpty()) {
            throw new IllegalArgumentException("这份 CSV 里一行内容都没有");
        }
        boolean z = csvToXml.header;
        JsonArray jsonArray = null;
        if (z) {
            // The last argument false turns off type inference (case 4 passes inferTypes in that
            // position), which is why the summary can promise that every cell stays a string.
            jsonArray = JsonTableConverter.parseRows(stringTable, true, false);
        } else {
            // Without a header, each row becomes an object keyed by a label built from the 1-based
            // column position. A row ["a","b"] gets keys made from 1 and 2, and rows of different
            // lengths give objects with different key counts.
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list));
            Iterator it = list.iterator();
            while (it.hasNext()) {
                List<String> list2 = (List) it.next();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                int i = 0;
                for (String str2 : list2) {
                    int i2 = i + 1;
                    // i can only be negative after int overflow; throwIndexOverflow throws, and
                    // the throw null after it is never reached.
                    if (i < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    linkedHashMap.put(TextParts.indexLabel(i2, "列"), new JsonString(str2));
                    i = i2;
                }
                arrayList.add(new JsonObject(linkedHashMap));
            }
            jsonArray = new JsonArray(arrayList);
        }
        String obj2 = kotlin.text.StringsKt.trim(csvToXml.root).toString();
        String str3 = workItem.name;
        // Fallback root: the text after the last '/' or '\\', minus the last extension. For
        // example "exports/sales.v2.csv" gives "sales.v2", while ".csv" stays ".csv" because a dot
        // at index 0 is not stripped.
        if (kotlin.text.StringsKt.isBlank(obj2)) {
            Intrinsics.checkNotNullParameter(str3, "fileName");
            int max = Math.max(StringsKt.lastIndexOf(str3, '/', 0, 6), StringsKt.lastIndexOf(str3, '\\', 0, 6));
            if (max >= 0) {
                obj2 = StringFormat.substringFrom(max, 1, str3, "substring(...)");
            } else {
                obj2 = str3;
            }
            int lastIndexOf = StringsKt.lastIndexOf(obj2, '.', 0, 6);
            if (lastIndexOf > 0) {
                obj2 = obj2.substring(0, lastIndexOf);
                Intrinsics.checkNotNullExpressionValue(obj2, "substring(...)");
            }
        }
        String xmlString;
        try {
            // The indent here is fixed at 2 rather than taken from the options, and each table row
            // becomes a <row> element under the root.
            xmlString = FormatConverter.toXmlString(jsonArray, obj2, "row", 2);
        } catch (IllegalArgumentException e) {
            String message = e.getMessage();
            // A null message gets a fallback suggesting the header option be turned off so that
            // the generated column labels are used instead.
            throw new IllegalArgumentException(message == null ? "列名不能当 XML 标签用：把首行当列名那条关掉，改用 列1、列2…" : message);
        }
        // With a header, data rows are the row count minus one: 11 parsed rows give 10 data rows.
        // Without a header, the note reports the column count.
        List listOf = ArraysKt.asList(new String[]{z ? "第一行当列名 · " + (list.size() - 1) + " 行数据 × " + stringTable.getColumnCount() + " 列" : TextParts.indexLabel(stringTable.getColumnCount(), "没有列名：列名写成 列1…列"), TextParts.joinLabel("根元素 ", obj2, " · 一行一个 <row>"), "格子一律当字符串（007 与 1.50 的写法不会被动）"});
        ArrayList arrayList2 = new ArrayList(listOf);
        // getWarnings holds the numbers of rows whose column count differs from the rest; they are
        // listed in one note joined with "、".
        if (!stringTable.getWarnings().isEmpty()) {
            arrayList2.add("第 " + CollectionUtil.joinToString(stringTable.getWarnings(), "、", null, null, null, 62) + " 行的列数跟别处不一样");
        }
        String outputName = MediaUtils.buildOutputFileName(str3, "", "xml");
        File file = documentExporter.tempFiles.createTempFile("xml");
        FileIo.writeText(file, xmlString);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, CollectionUtil.joinToString(arrayList2, " · ", null, null, null, 62)));
    }

    /**
     * Converts TOML to JSON: parseTable yields the whole document as one JsonObject, which is
     * encoded with the chosen indent. The summary counts its top-level entries.
     */
    private final Object writeJson(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        TomlToJson tomlToJson = (TomlToJson) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(tomlToJson, "operation");
        JsonObject tomlObject = DocumentExporter.parseTable(workItem);
        String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "json");
        String encode = JsonWriter.encode(tomlObject, tomlToJson.indent, 12);
        File file = documentExporter.tempFiles.createTempFile("json");
        FileIo.writeText(file, encode);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, TextParts.joinCount("顶层 ", DocumentExporter.countItems(tomlObject), " 项 · 日期时间保持原文 · 表与数组表都摊成对象")));
    }

    /**
     * Converts TOML to YAML, building the same tree as the TOML-to-JSON branch and writing it with
     * YamlWriter at the chosen indent. The summary counts top-level entries.
     */
    private final Object tomlToJson(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        TomlToYaml tomlToYaml = (TomlToYaml) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(tomlToYaml, "operation");
        JsonObject tomlObject = DocumentExporter.parseTable(workItem);
        String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "yaml");
        YamlWriter yamlWriter = YamlWriter.instance;
        String write = YamlWriter.write(tomlObject, tomlToYaml.indent);
        File file = documentExporter.tempFiles.createTempFile("yaml");
        FileIo.writeText(file, write);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, TextParts.joinCount("顶层 ", DocumentExporter.countItems(tomlObject), " 项 · 与 TOML 转 JSON 同一棵树 · 日期时间是文字")));
    }

    /**
     * Converts TOML to CSV. The document itself, or its single array of tables, must pass
     * checkCsvShape and toTable; the CSV is then written with the delimiter, line ending and
     * quoting from the options.
     */
    private final Object arrayTableToCsv(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        TomlToCsv tomlToCsv = (TomlToCsv) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(tomlToCsv, "operation");
        JsonObject tomlObject = DocumentExporter.parseTable(workItem);
        JsonValue jsonValue = tomlObject;
        // A document holding a single array of tables is treated as that table
        if (tomlObject.fields.size() == 1) {
            JsonValue jsonValue2 = (JsonValue) CollectionsKt.single((Iterable) tomlObject.fields.values());
            // Substitution needs a non-empty item list whose members are all JsonObject. For
            // example, a file holding only [[rows]] tables becomes the list of those tables, while
            // a single key holding [1, 2] leaves the whole document in place.
            if (!jsonValue2.getItems().isEmpty()) {
                List<JsonValue> items = jsonValue2.getItems();
                if (items != null && !items.isEmpty()) {
                    // z turns true only when the iterator runs out without meeting a non-object
                    // item; the first non-object breaks out with z still false.
                    boolean z = false;
                    Iterator<JsonValue> it = items.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            z = true;
                            break;
                        } else if (!(it.next() instanceof JsonObject)) {
                            break;
                        }
                    }
                    if (z) {
                        jsonValue = jsonValue2;
                    }
                }
            }
        }
        // checkCsvShape returns a human-readable reason when the shape cannot become a table and
        // null when it can; toTable returning null is a separate, second failure.
        String checkCsvShape = JsonTableConverter.checkCsvShape(jsonValue);
        if (checkCsvShape != null) {
            throw new IllegalArgumentException("转不成表：".concat(checkCsvShape));
        }
        PartNameList table = JsonTableConverter.toTable(jsonValue);
        if (table == null) {
            throw new IllegalArgumentException("转不成表：这份 TOML 的形状没认出来");
        }
        String writeDelimited = CsvCodec.writeDelimited(table.getNames(), tomlToCsv.delimiter, tomlToCsv.ending, tomlToCsv.quoteAll);
        ArrayList arrayList = new ArrayList();
        // A reference comparison: it differs only when the single array of tables was substituted
        // above, and then the summary says so first.
        if (jsonValue != tomlObject) {
            arrayList.add("把唯一的那张数组表当成了整张表");
        }
        arrayList.add(table.rows.size() + " 行 × " + table.headers.size() + " 列");
        // Each string returned by toCsvRows is added as a note about what the conversion loses.
        for (Object str : JsonTableConverter.toCsvRows(jsonValue)) {
            arrayList.add("转过去会丢" + (String) str);
        }
        String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "csv");
        File file = documentExporter.tempFiles.createTempFile("csv");
        FileIo.writeText(file, writeDelimited);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, CollectionUtil.joinToString(arrayList, " · ", null, null, null, 62)));
    }

    /**
     * Converts INI to JSON: parseIniObject yields one JsonObject of sections, which is encoded
     * with the chosen indent. The summary counts top-level sections and notes that values stay
     * text and global keys sit under an empty key.
     */
    private final Object iniToJson(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        IniToJson iniToJson = (IniToJson) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(iniToJson, "operation");
        JsonObject iniObject = DocumentExporter.parseIniObject(workItem);
        String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "json");
        String encode = JsonWriter.encode(iniObject, iniToJson.indent, 12);
        File file = documentExporter.tempFiles.createTempFile("json");
        FileIo.writeText(file, encode);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, TextParts.joinCount("顶层 ", DocumentExporter.countItems(iniObject), " 节 · 值一律是文字（不猜数字与真假）· 全局键放在空键里")));
    }

    /**
     * Lays out a text document as PDF pages with PDFBox: read the document, pick the paper size
     * and margin, load a font, lay out pages, draw rules then text runs, add an optional footer,
     * and save to a temp file. The font and the PDDocument are released in finally whether or not
     * saving succeeds.
     */
    private final Object tableToPdf(Object obj) {
        try {
            PlatformExporter platformExporter = this.services.platformExporter;
            TextToPdf textToPdf = (TextToPdf) this.operation;
            PaperSize paperSize = textToPdf.paper;
            WorkItem workItem = this.source;
            // DocumentReader.read returns three parts used here: the DocSection with its parts and
            // notes, the plain text, and a list of reader notes.
            OdtContext parsedDocument = DocumentReader.read(workItem);
            DocSection docSection = (DocSection) parsedDocument.first;
            List list2 = docSection.parts;
            ArrayList arrayList = (ArrayList) parsedDocument.third;
            // A document with no layout parts fails with the reader notes followed by the
            // no-content message, before any PDF object is created.
            if (list2.isEmpty()) {
                String joinToString = CollectionUtil.joinToString(CollectionsKt.plus(arrayList, "这份文件里没有可排的内容"), " · ", null, null, null, 62);
                throw new IllegalArgumentException(joinToString.toString());
            }
            PDDocument document = new PDDocument();
            // A one-element counter shared by every encodeText call across all pages. After layout
            // it holds the number of characters the font could not show, which becomes a note.
            int[] iArr = {0};
            // Starts as null so that finally releases the font only if loadFont actually returned
            // one.
            FontHandle loadFont = null;
            try {
                PDRectangle pDRectangle;
                // Paper is chosen by enum position: 1 gives A5, 2 gives LETTER, and every other
                // position gives A4.
                int ordinal = paperSize.ordinal();
                if (ordinal == 1) {
                    pDRectangle = PDRectangle.A5;
                } else if (ordinal != 2) {
                    pDRectangle = PDRectangle.A4;
                } else {
                    pDRectangle = PDRectangle.LETTER;
                }
                float height = pDRectangle.getHeight();
                // The margin is clamped to between 0 and a quarter of the shorter page side. On A4
                // (595.28 × 841.89 pt) the upper bound is 148, so a requested 200 becomes 148 and
                // a negative value becomes 0.
                float margin = ReaderHelpersKt.coerceInInt(textToPdf.marginPt, 0, (int) (Math.min(pDRectangle.getWidth(), height) / 4));
                float f = textToPdf.fontSize;
                // The font is picked using at most the first 4000 characters of the document's
                // plain text, and it is loaded into this document.
                loadFont = platformExporter.loadFont(kotlin.text.StringsKt.take(MarkupBuilder.extractPlainText(list2), 4000), document);
                PDFont font = loadFont.font;
                // bulletGlyph gives the marker used for list items; when it is not "•", a note
                // later names the replacement.
                String glyph = PlatformExporter.bulletGlyph(font);
                float width = pDRectangle.getWidth();
                boolean numberPages = textToPdf.numberPages;
                // Reserve room at the bottom for the page number footer
                float f2 = height - (numberPages ? 2.5f * f : 0.0f);
                float indent;
                // A first-line indent is two font sizes wide: 24 pt at a 12 pt font size.
                if (textToPdf.firstLineIndent) {
                    indent = 2.0f * f;
                } else {
                    indent = 0.0f;
                }
                ParsedDocument layoutMarkdownParts = MediaUtils.layoutMarkdownParts(list2, width, f2, margin, f, textToPdf.lineHeight, indent, new ExportTask(platformExporter, 3, font), glyph);
                ArrayList arrayList2 = layoutMarkdownParts.pages;
                int i2 = 0;
                // Each layout page becomes one new PDPage of the chosen size; i3 is its 1-based
                // number, used for the footer.
                for (Object page : arrayList2) {
                    int i3 = i2 + 1;
                    if (i2 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TextLines textLines = (TextLines) page;
                    PDPage pDPage = new PDPage(pDRectangle);
                    document.addPage(pDPage);
                    PDPageContentStream pDPageContentStream = new PDPageContentStream(document, pDPage);
                    // Line cap style 0 is the PDF butt cap, so rule lines end exactly at their end
                    // points.
                    pDPageContentStream.setLineCapStyle(0);
                    // Layout coordinates grow downward from the top edge, while PDF coordinates
                    // grow upward from the bottom, so every y is subtracted from the page height.
                    // For example, a rule at y = 72 on A4 is drawn at 841.89 − 72 = 769.89.
                    for (Rule rule : (List<Rule>) textLines.offsets) {
                        pDPageContentStream.setLineWidth(rule.width);
                        pDPageContentStream.moveTo(rule.startX, height - rule.startY);
                        pDPageContentStream.lineTo(rule.endX, height - rule.endY);
                        pDPageContentStream.stroke();
                    }
                    pDPageContentStream.beginText();
                    pDPageContentStream.setNonStrokingColor(0.0f, 0.0f, 0.0f);
                    // Runs with empty text are skipped. The font is set for each run because runs
                    // can differ in size, and each run is placed with an absolute text matrix
                    // rather than relative moves.
                    for (TextRun textRun : (List<TextRun>) textLines.lines) {
                        if (textRun.text.length() != 0) {
                            pDPageContentStream.setFont(font, textRun.fontSize);
                            pDPageContentStream.setTextMatrix(Matrix.getTranslateInstance(textRun.positionX, height - textRun.positionY));
                            pDPageContentStream.showText(PlatformExporter.encodeText(font, textRun.text, iArr));
                        }
                    }
                    pDPageContentStream.endText();
                    // The footer gets the current page number and the total page count, and it is
                    // drawn after the text block has ended.
                    if (numberPages) {
                        PlatformExporter.drawFooter(pDPageContentStream, font, f, pDRectangle, margin, i3, arrayList2.size());
                    }
                    // Each page's content stream is closed before the next page is made, and
                    // before the document is saved.
                    pDPageContentStream.close();
                    i2 = i3;
                }
                File file = platformExporter.tempFiles.createTempFile("pdf");
                // The document is saved before the finally block closes it; a failure here still
                // reaches finally, so the font and the document are released.
                document.save(file);
                // Reader notes and section notes are merged and duplicates are removed, keeping
                // the position where each note first appears; bullet, page, font,
                // missing-character and layout notes follow.
                ArrayList arrayList4 = new ArrayList(new LinkedHashSet(CollectionsKt.plus(arrayList, docSection.notes)));
                if (!glyph.equals("•")) {
                    arrayList4.add("这份字体没有圆点（U+2022），列表的记号用「" + glyph + "」");
                }
                arrayList4.add(arrayList2.size() + " 页 · " + (int) f + "pt · " + paperSize.label + " · 表格画成网格");
                String str = loadFont.name;
                // A blank font name adds no font note.
                if (str.length() <= 0) {
                    str = null;
                }
                if (str != null) {
                    arrayList4.add("字体：" + str);
                }
                int i4 = iArr[0];
                if (i4 > 0) {
                    arrayList4.add("选中字体没有 " + i4 + " 个字，这些位置会缺字");
                }
                Iterator it2 = layoutMarkdownParts.notes.iterator();
                while (it2.hasNext()) {
                    arrayList4.add((String) it2.next());
                }
                String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "pdf");
                EngineOutput engineOutput = new EngineOutput(outputName, file, CollectionUtil.joinToString(arrayList4, " · ", null, null, null, 62));
                return CollectionsKt.listOf(engineOutput);
            } finally {
                // Errors from release and close are turned into a discarded failure result, so
                // cleanup cannot replace the result being returned or the exception already in
                // flight.
                if (loadFont != null) {
                    try {
                        loadFont.release();
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                }
                try {
                    document.close();
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
            }
        } catch (Throwable th) {
            // Any throwable from reading, layout or saving leaves unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Converts an XLSX workbook to CSV, one file per sheet that has rows. Rows are written with
     * the chosen delimiter and line ending, and workbook-level notes are repeated in every output
     * summary.
     */
    private final Object splitCsvTables(Object obj) {
        DocumentExporter documentExporter = this.services.sheetExporter;
        XlsxToCsv xlsxToCsv = (XlsxToCsv) this.operation;
        Delimiter delimiter = xlsxToCsv.delimiter;
        LineEnding lineEnding = xlsxToCsv.ending;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        Intrinsics.checkNotNullParameter(lineEnding, "ending");
        // parseXlsx returns the sheets as pages and workbook notes as notes, the same
        // ParsedDocument shape used for layout results.
        ParsedDocument workbook = DocumentExporter.parseXlsx(workItem.file);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = workbook.pages;
        for (Object t : arrayList2) {
            // Sheets without rows are dropped, so only sheets with content produce files.
            if (!((Collection) ((Sheet) t).rows).isEmpty()) {
                arrayList.add(t);
            }
        }
        ArrayList arrayList3 = workbook.notes;
        List list = arrayList3;
        if (arrayList.isEmpty()) {
            // With no usable sheet, the error shows the workbook notes, or a message that every
            // sheet is empty when there are no notes.
            throw new IllegalArgumentException(CollectionUtil.joinToString(arrayList3.isEmpty() ? CollectionsKt.listOf("每张表都是空的") : list, " · ", null, null, null, 62));
        }
        // Counts all sheets, empty ones included, so a one-sheet workbook gets a plain output name
        // and a workbook with several sheets always gets sheet-name suffixes.
        boolean z = arrayList2.size() == 1;
        ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
        for (Object t2 : arrayList) {
            Sheet sheet = (Sheet) t2;
            ArrayList arrayList5 = new ArrayList();
            List rows = (List) sheet.rows;
            int size = rows.size();
            Iterator it = rows.iterator();
            // Only sheets with at least one row reach here, so the first row always exists.
            if (!it.hasNext()) {
                throw new NoSuchElementException();
            }
            // The column count is the longest row: rows of 3, 5 and 2 cells report 5 columns.
            int maxColumns = ((List) it.next()).size();
            while (it.hasNext()) {
                int columns = ((List) it.next()).size();
                if (maxColumns < columns) {
                    maxColumns = columns;
                }
            }
            arrayList5.add(size + " 行 × " + maxColumns + " 列");
            CollectionsKt.addAll(arrayList5, sheet.notes);
            // Workbook notes, which report sheets that were not converted, are repeated on every
            // produced file along with their count.
            if (!arrayList3.isEmpty()) {
                arrayList5.add("另有 " + arrayList3.size() + " 张表没转出来：" + CollectionUtil.joinToString(list, "、", null, null, null, 62));
            }
            // With several sheets, the suffix is the sanitized sheet name cut to its first 24
            // characters.
            String outputName = MediaUtils.buildOutputFileName(workItem.name, z ? "" : kotlin.text.StringsKt.take(MediaUtils.sanitizeFileName(sheet.name), 24), "csv");
            String writeDelimitedRows = CsvCodec.writeDelimitedRows(rows, delimiter, lineEnding, 8);
            File file = documentExporter.tempFiles.createTempFile("csv");
            // The CSV text is written explicitly as UTF-8.
            FileIo.writeText(file, writeDelimitedRows, Charsets.UTF_8);
            arrayList4.add(new EngineOutput(outputName, file, CollectionUtil.joinToString(arrayList5, " · ", null, null, null, 62)));
        }
        return arrayList4;
    }

    /**
     * Converts YAML to JSON: the parsed YAML value is encoded with the chosen indent, and the
     * parse notes follow a top-level count in the summary.
     */
    private final Object tableToJson(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        YamlToJson yamlToJson = (YamlToJson) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(yamlToJson, "operation");
        NameValuePair parsed = app.media.ui.MediaUtils.parseYamlDocs(workItem, DocumentExporter.readBytes(workItem));
        JsonValue jsonValue = (JsonValue) parsed.first;
        List list = (List) parsed.second;
        String encode = JsonWriter.encode(jsonValue, yamlToJson.indent, 12);
        // The top-level count is the number of array items when there are any, otherwise the
        // number of object fields: an array of 3 gives 3, and an object with 5 keys gives 5.
        int size = jsonValue.getItems().size();
        Integer num = Integer.valueOf(size);
        if (size <= 0) {
            num = null;
        }
        int topLevel = num != null ? num.intValue() : jsonValue.getFields().size();
        String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "json");
        File file = documentExporter.tempFiles.createTempFile("json");
        FileIo.writeText(file, encode);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, CollectionUtil.joinToString(CollectionsKt.plus(CollectionsKt.listOf("顶层 " + topLevel + " 项"), list), " · ", null, null, null, 62)));
    }

    /**
     * Converts YAML to CSV through the same shape check and table conversion as the JSON and TOML
     * branches. The YAML parse notes come first in the summary, then the table size and the loss
     * notes.
     */
    private final Object yamlToCsv(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        YamlToCsv yamlToCsv = (YamlToCsv) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(yamlToCsv, "operation");
        byte[] bArr = DocumentExporter.readBytes(workItem);
        NameValuePair nameValuePair = app.media.ui.MediaUtils.parseYamlDocs(workItem, bArr);
        JsonValue value = (JsonValue) nameValuePair.first;
        List list = (List) nameValuePair.second;
        String checkCsvShape = JsonTableConverter.checkCsvShape(value);
        if (checkCsvShape != null) {
            throw new IllegalArgumentException("转不成表：".concat(checkCsvShape));
        }
        PartNameList table = JsonTableConverter.toTable(value);
        if (table == null) {
            throw new IllegalArgumentException("转不成表：这份 YAML 的形状没认出来");
        }
        String writeDelimited = CsvCodec.writeDelimited(table.getNames(), yamlToCsv.delimiter, yamlToCsv.ending, yamlToCsv.quoteAll);
        ArrayList arrayList = new ArrayList(list);
        arrayList.add(table.rows.size() + " 行 × " + table.headers.size() + " 列");
        for (Object str : JsonTableConverter.toCsvRows(value)) {
            arrayList.add("转过去会丢" + (String) str);
        }
        String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "csv");
        File file = documentExporter.tempFiles.createTempFile("csv");
        FileIo.writeText(file, writeDelimited);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, CollectionUtil.joinToString(arrayList, " · ", null, null, null, 62)));
    }

    /**
     * Converts CSV to YAML, with cells always kept as strings and the first row used as keys when
     * the header option is set.
     */
    private final Object csvToYaml(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        CsvToYaml csvToYaml = (CsvToYaml) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(csvToYaml, "operation");
        String text = TextDecoder.decode(DocumentExporter.readBytes(workItem), null).text;
        StringTable stringTable = CsvCodec.parse(text, CsvCodec.detect(text));
        List list = stringTable.rows;
        if (!list.isEmpty()) {
            YamlWriter yamlWriter = YamlWriter.instance;
            boolean z = csvToYaml.header;
            String write = YamlWriter.write(JsonTableConverter.parseRows(stringTable, z, false), csvToYaml.indent);
            // With a header, the column count comes from the first row and data rows are the total
            // minus one: 11 rows of 4 cells give 4 columns and 10 data rows.
            List listOf = ArraysKt.asList(new String[]{z ? ((List) CollectionsKt.first(list)).size() + " 列 · " + (list.size() - 1) + " 行数据" : list.size() + " 行 × " + stringTable.getColumnCount() + " 列", "格子一律当字符串（007 与 1.50 的写法不会被动）"});
            ArrayList arrayList = new ArrayList(listOf);
            if (!stringTable.getWarnings().isEmpty()) {
                arrayList.add("第 " + CollectionUtil.joinToString(stringTable.getWarnings(), "、", null, null, null, 62) + " 行的列数跟别处不一样");
            }
            String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "yaml");
            File file = documentExporter.tempFiles.createTempFile("yaml");
            FileIo.writeText(file, write);
            return CollectionsKt.listOf(new EngineOutput(outputName, file, CollectionUtil.joinToString(arrayList, " · ", null, null, null, 62)));
        }
        // Reached only when parsing found no rows; nothing has been written yet.
        throw new IllegalArgumentException("这份 CSV 里一行内容都没有");
    }

    /**
     * Stamps text onto every frame of a GIF and re-encodes it. Each frame's pixels are copied into
     * a bitmap, drawn on, and copied back into the frame's own array, so the frame list handed to
     * the encoder already carries the watermark.
     */
    private final Object watermarkGif(Object obj) {
        DocumentExporter documentExporter = this.services.sheetExporter;
        GifWatermark gifWatermark = (GifWatermark) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(gifWatermark, "operation");
        // The watermark text is trimmed first; if nothing is left, the method throws before
        // reading the file.
        String obj2 = kotlin.text.StringsKt.trim(gifWatermark.text).toString();
        if (obj2.length() > 0) {
            // The whole file is read into memory; decode takes a limit argument, and the truncated
            // flag it returns adds a note that only the leading frames were processed.
            GifImage decode = GifDecoder.decode(14000000, FilesKt.readBytes(workItem.file));
            List frames = decode.frames;
            for (GifFrame gifFrame : (List<GifFrame>) frames) {
                // A fresh ARGB_8888 bitmap the size of the image is made for each frame and
                // recycled right after its pixels are copied back, so only one frame bitmap exists
                // at a time.
                Bitmap createBitmap = Bitmap.createBitmap(decode.width, decode.height, Bitmap.Config.ARGB_8888);
                Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
                createBitmap.setPixels(gifFrame.argb, 0, decode.width, 0, 0, decode.width, decode.height);
                FilePreviews.drawWatermark(createBitmap, obj2, gifWatermark.spot, gifWatermark.tiled, gifWatermark.opacityPercent, gifWatermark.tilt, gifWatermark.sizePercent);
                createBitmap.getPixels(gifFrame.argb, 0, decode.width, 0, 0, decode.width, decode.height);
                createBitmap.recycle();
            }
            // The encoder keeps the source width, height and loop count.
            byte[] encode = new GifEncoder(decode.width, decode.height, decode.loopCount, 256).encode(frames);
            String outputName = MediaUtils.buildOutputFileName(workItem.name, "水印", "gif");
            File file = documentExporter.tempFiles.createTempFile("gif");
            FilesKt.writeBytes(file, encode);
            // The summary quotes at most the first 12 characters of the watermark and the number
            // of frames it was applied to.
            return CollectionsKt.listOf(new EngineOutput(outputName, file, "「" + kotlin.text.StringsKt.take(obj2, 12) + "」盖到全部 " + frames.size() + " 帧" + (decode.truncated ? "（帧太多，只处理了前面这些）" : "")));
        }
        throw new IllegalArgumentException("先写要盖的水印文字");
    }

    /**
     * Extracts every HTML table into its own CSV file. The text is tokenized into a tree and every
     * table is collected. Each table is turned into a grid, empty grids are dropped, and what is
     * left is written with the chosen delimiter and line ending.
     */
    private final Object htmlTablesToCsv(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        HtmlToCsv htmlToCsv = (HtmlToCsv) this.operation;
        Delimiter delimiter = htmlToCsv.delimiter;
        LineEnding lineEnding = htmlToCsv.ending;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        Intrinsics.checkNotNullParameter(lineEnding, "ending");
        HtmlTableParser htmlTableParser = HtmlTableParser.instance;
        String str = DocumentExporter.readSourceText(workItem);
        // Text without recognizable HTML tags is rejected with a message pointing to the Markdown
        // stripping tool instead.
        if (HtmlTableParser.looksLikeHtml(str)) {
            ParseState parseState = new ParseState();
            Set set = TreeBuilder.knownTags;
            HtmlTree htmlTree = TreeBuilder.build(HtmlTokenizer.tokenize(str, parseState));
            ArrayList arrayList = new ArrayList();
            HtmlTableParser.collectTables((HtmlNode) htmlTree.root, arrayList);
            InlineState inlineState = new InlineState();
            // One InlineModel instance is shared for all captions and grids in this document.
            InlineModel inlineModel = new InlineModel(false, inlineState);
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
            int i = 0;
            for (Object t : arrayList) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                HtmlNode htmlNode = (HtmlNode) t;
                ArrayList arrayList3 = new ArrayList();
                Iterator it = htmlNode.children.iterator();
                Object captionNode;
                // Finds the first direct child tagged caption; later captions and deeper ones are
                // ignored.
                while (true) {
                    if (!it.hasNext()) {
                        captionNode = null;
                        break;
                    }
                    captionNode = it.next();
                    if (Intrinsics.areEqual(((HtmlNode) captionNode).tag, "caption")) {
                        break;
                    }
                }
                HtmlNode htmlNode2 = (HtmlNode) captionNode;
                String str2 = "";
                if (htmlNode2 != null) {
                    str2 = HtmlTableParser.captionText(htmlNode2, inlineModel);
                    if (str2 == null) {
                        str2 = "";
                    }
                }
                // A caption only names the file and never enters the cells; a note says so.
                if (str2.length() > 0) {
                    arrayList3.add("表题「" + str2 + "」只用来起文件名，不进格子");
                }
                TableGrid tableGrid = HtmlTableParser.buildGrid(htmlNode, inlineModel);
                ArrayList arrayList4 = tableGrid.rows;
                if (arrayList4.isEmpty()) {
                    arrayList3.add("这张表里没有格子");
                }
                // colspanOverflow counts cells whose span left blank cells behind, and
                // rowspanOverflow counts spans capped at 1000; each non-zero count becomes a
                // warning.
                int i3 = tableGrid.colspanOverflow;
                if (i3 > 0) {
                    StringFormat.addWarning(i3, " 格带 colspan/rowspan，被它盖到的位置留了空格子（CSV 装不下跨格）", arrayList3);
                }
                int i4 = tableGrid.rowspanOverflow;
                if (i4 > 0) {
                    StringFormat.addWarning(i4, " 处跨度大得不合理（超过 1000 格），按 1000 算", arrayList3);
                }
                if (HtmlTableParser.hasNestedTable(htmlNode)) {
                    arrayList3.add("这张表里嵌着表，外面这张只留格子里的文字，嵌着的另出一张");
                }
                // A table without a caption is named by its 1-based position among all tables,
                // empty ones included; hasCaption records which case applied.
                HtmlTable htmlTable = new HtmlTable(kotlin.text.StringsKt.isBlank(str2) ? TextParts.joinCount("第 ", i2, " 张表") : str2, !kotlin.text.StringsKt.isBlank(str2), arrayList4, arrayList3);
                arrayList2.add(htmlTable);
                i = i2;
            }
            ArrayList arrayList5 = new ArrayList();
            // Tables whose grid has no rows are dropped here, but they still count toward the
            // "other empty tables" note.
            for (Object t2 : arrayList2) {
                if (!((HtmlTable) t2).rows.isEmpty()) {
                    arrayList5.add(t2);
                }
            }
            if (!arrayList5.isEmpty()) {
                boolean z = arrayList5.size() == 1;
                ArrayList arrayList6 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList5));
                int i5 = 0;
                for (Object t3 : arrayList5) {
                    int i6 = i5 + 1;
                    if (i5 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    HtmlTable htmlTable2 = (HtmlTable) t3;
                    ArrayList arrayList7 = new ArrayList();
                    ArrayList rows = htmlTable2.rows;
                    int size = rows.size();
                    Iterator it2 = rows.iterator();
                    if (!it2.hasNext()) {
                        throw new NoSuchElementException();
                    }
                    int maxColumns = ((List) it2.next()).size();
                    while (it2.hasNext()) {
                        int columns = ((List) it2.next()).size();
                        if (maxColumns < columns) {
                            maxColumns = columns;
                        }
                    }
                    arrayList7.add(size + " 行 × " + maxColumns + " 列");
                    CollectionsKt.addAll(arrayList7, htmlTable2.warnings);
                    if (arrayList5.size() != arrayList2.size()) {
                        StringFormat.addNote("另有 ", arrayList2.size() - arrayList5.size(), " 张空表没出文件", arrayList7);
                    }
                    // With several outputs, a captioned table uses its sanitized caption cut to 24
                    // characters, and an uncaptioned one uses its position among non-empty tables.
                    // If table 1 is empty and tables 2 and 3 have no caption, their files are
                    // suffixed from 1 and 2.
                    String outputName = MediaUtils.buildOutputFileName(workItem.name, z ? "" : htmlTable2.hasCaption ? kotlin.text.StringsKt.take(MediaUtils.sanitizeFileName(htmlTable2.name), 24) : TextParts.indexLabel(i6, "表"), "csv");
                    String csvRows = CsvCodec.writeDelimitedRows(rows, delimiter, lineEnding, 8);
                    File file = documentExporter.tempFiles.createTempFile("csv");
                    FileIo.writeText(file, csvRows);
                    arrayList6.add(new EngineOutput(outputName, file, CollectionUtil.joinToString(arrayList7, " · ", null, null, null, 62)));
                    i5 = i6;
                }
                return arrayList6;
            }
            // When no table has cells, the error quotes the warnings of the last table found, or
            // says no <table> was found when the list is empty.
            HtmlTable htmlTable3 = (HtmlTable) CollectionsKt.lastOrNull(arrayList2);
            String detail;
            if (htmlTable3 == null || (detail = TextParts.joinLabel("（", CollectionUtil.joinToString(htmlTable3.warnings, "；", null, null, null, 62), "）")) == null) {
                detail = "（没找到 <table>）";
            }
            String join = "这份网页里没有一张有格子的表".concat(detail);
            throw new IllegalArgumentException(join.toString());
        }
        throw new IllegalArgumentException("这份文件里没找到 HTML 标签（<!doctype>、<html>、<p>、<div> 这些），它本来就是纯文本。要去掉 Markdown 标记请用「Markdown 去标记」");
    }

    /**
     * Builds an EPUB from a text document. Chapters come from the parsed sections, the language
     * tag from Formats.languageTag, and the book id from the title plus the full text; the summary
     * lists title, chapter count, character count, language and all notes.
     */
    private final Object textToEpub(Object obj) {
        DocumentExporter documentExporter = this.services.textExporter;
        TextToEpub textToEpub = (TextToEpub) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(textToEpub, "operation");
        OdtContext parsedDocument = DocumentReader.read(workItem);
        DocSection docSection = (DocSection) parsedDocument.first;
        // An empty or whitespace-only source fails before any title or chapter work.
        if (docSection.parts.isEmpty()) {
            throw new IllegalArgumentException("这里面没有可排的正文（空文件，或全是空白）");
        }
        String title = textToEpub.title;
        String fileName = workItem.name;
        // A blank title falls back to the file's base name: "books/tale.txt" becomes "tale".
        if (kotlin.text.StringsKt.isBlank(title)) {
            Intrinsics.checkNotNullParameter(fileName, "fileName");
            int max = Math.max(StringsKt.lastIndexOf(fileName, '/', 0, 6), StringsKt.lastIndexOf(fileName, '\\', 0, 6));
            if (max >= 0) {
                title = StringFormat.substringFrom(max, 1, fileName, "substring(...)");
            } else {
                title = fileName;
            }
            int lastIndexOf = StringsKt.lastIndexOf(title, '.', 0, 6);
            if (lastIndexOf > 0) {
                title = title.substring(0, lastIndexOf);
                Intrinsics.checkNotNullExpressionValue(title, "substring(...)");
            }
        }
        String author = textToEpub.author;
        // A blank author is passed as null.
        String authorOrNull = kotlin.text.StringsKt.isBlank(author) ? null : author;
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        // The base name is always derived from the file name, even when a title was given. It goes
        // to Formats.chapters, not into the title.
        int max2 = Math.max(StringsKt.lastIndexOf(fileName, '/', 0, 6), StringsKt.lastIndexOf(fileName, '\\', 0, 6));
        String baseName;
        if (max2 >= 0) {
            baseName = StringFormat.substringFrom(max2, 1, fileName, "substring(...)");
        } else {
            baseName = fileName;
        }
        int lastIndexOf2 = StringsKt.lastIndexOf(baseName, '.', 0, 6);
        if (lastIndexOf2 > 0) {
            baseName = baseName.substring(0, lastIndexOf2);
            Intrinsics.checkNotNullExpressionValue(baseName, "substring(...)");
        }
        ArrayList chapters = Formats.chapters(docSection, baseName);
        String language = Formats.languageTag(docSection);
        String text = (String) parsedDocument.second;
        // The source file's last-modified time is passed to buildEpub together with the title,
        // author, chapters, language and the id derived from title plus text.
        ZipResult epub = Formats.buildEpub(title, authorOrNull, chapters, language, Formats.bookId(title.concat(text)), workItem.file.lastModified());
        File file = documentExporter.tempFiles.createTempFile("epub");
        FilesKt.writeBytes(file, epub.bytes);
        // Count every non-whitespace character as one word
        int wordCount = 0;
        for (int i = 0; i < text.length(); i++) {
            if (!FileHelpers.isSpace(text.charAt(i))) {
                wordCount++;
            }
        }
        String outputName = MediaUtils.buildOutputFileName(fileName, "", "epub");
        int size = chapters.size();
        // Notes are ordered reader notes, then section notes, then the notes EPUB building
        // produced.
        String notes = CollectionUtil.joinToString(CollectionsKt.plus(CollectionsKt.plus((ArrayList) parsedDocument.third, docSection.notes), epub.notes), " · ", null, null, null, 62);
        StringBuilder builder = new StringBuilder("《");
        builder.append(title);
        builder.append("》 · ");
        builder.append(size);
        builder.append(" 章 · ");
        TextParts.appendParts(builder, wordCount, " 字 · 语言标 ", language, " · ");
        String summary = builder.append(notes).toString();
        return CollectionsKt.listOf(new EngineOutput(outputName, file, summary));
    }

    /**
     * Converts XML to YAML through the same parseXml tree as the XML-to-JSON branch; the summary
     * names the root element, counts the nodes, and explains that values are text and attributes
     * are written with an @ prefix.
     */
    private final Object xmlToYaml(Object obj) {
        DocumentExporter documentExporter = this.services.configExporter;
        XmlToYaml xmlToYaml = (XmlToYaml) this.operation;
        documentExporter.getClass();
        WorkItem workItem = this.source;
        Intrinsics.checkNotNullParameter(xmlToYaml, "operation");
        JsonObject parseXml = FormatConverter.parseXml(DocumentExporter.readSourceText(workItem));
        String outputName = MediaUtils.buildOutputFileName(workItem.name, "", "yaml");
        // The root name shown is the first key of the parsed object, or "根" when it has no keys.
        String name = (String) CollectionsKt.firstOrNull((Iterable) parseXml.fields.keySet());
        if (name == null) {
            name = "根";
        }
        YamlWriter yamlWriter = YamlWriter.instance;
        String write = YamlWriter.write(parseXml, xmlToYaml.indent);
        File file = documentExporter.tempFiles.createTempFile("yaml");
        FileIo.writeText(file, write);
        return CollectionsKt.listOf(new EngineOutput(outputName, file, "根元素 " + name + " · " + DocumentExporter.countNodes(parseXml) + " 个节点 · 值一律是文字（XML 里没有类型） · 注释与处理指令按约定丢掉 · 属性写成 @名字"));
    }

    @Override
    public final Object create(Object obj) {
        switch (this.operationIndex) {
            case 0:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 6).invokeSuspend(Unit.INSTANCE);
            case 7:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 7).invokeSuspend(Unit.INSTANCE);
            case 8:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 8).invokeSuspend(Unit.INSTANCE);
            case 9:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 9).invokeSuspend(Unit.INSTANCE);
            case 10:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 10).invokeSuspend(Unit.INSTANCE);
            case 11:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 11).invokeSuspend(Unit.INSTANCE);
            case 12:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 12).invokeSuspend(Unit.INSTANCE);
            case 13:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 13).invokeSuspend(Unit.INSTANCE);
            case 14:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 14).invokeSuspend(Unit.INSTANCE);
            case 15:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 15).invokeSuspend(Unit.INSTANCE);
            case 16:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 16).invokeSuspend(Unit.INSTANCE);
            case 17:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 17).invokeSuspend(Unit.INSTANCE);
            case 18:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 18).invokeSuspend(Unit.INSTANCE);
            case 19:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 19).invokeSuspend(Unit.INSTANCE);
            case 20:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 20).invokeSuspend(Unit.INSTANCE);
            case 21:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 21).invokeSuspend(Unit.INSTANCE);
            case 22:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 22).invokeSuspend(Unit.INSTANCE);
            case 23:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 23).invokeSuspend(Unit.INSTANCE);
            case 24:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 24).invokeSuspend(Unit.INSTANCE);
            default:
                return new ItemExportTask(this.services, this.source, this.operation, (Continuation) obj, 25).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.operationIndex) {
                case 0: {
                    FilePreviews filePreviews = this.services.archiveExporter;
                    UnpackArchive unpackArchive = (UnpackArchive) this.operation;
                    filePreviews.getClass();
                    String str = this.source.name;
                    Intrinsics.checkNotNullParameter(unpackArchive, "operation");
                    File file = this.source.file;
                    // Zip unpacking reads through a RangeReader over the source file; the reader
                    // is closed in finally after every entry is copied or on failure.
                    RangeReader rangeReader = new RangeReader(file);
                    try {
                        // The zip directory entries are read using the file length, and
                        // buildArchiveResult turns them into either a FailureResult or a
                        // ListingResult of files and directories.
                        ListOutcome archiveResult = app.media.ui.MediaUtils.buildArchiveResult(FileHelpers.readZipDirectory(rangeReader, file.length()).entries);
                        // A failed listing aborts with the failure reason before any output file
                        // exists.
                        if (archiveResult instanceof FailureResult) {
                            throw new IllegalStateException(((FailureResult) archiveResult).reason.toString());
                        }
                        ListingResult listing = (ListingResult) archiveResult;
                        StringBuilder sb = new StringBuilder();
                        sb.append("解压自 " + str);
                        // A non-blank directory summary is appended to the shared description; a
                        // blank one adds nothing.
                        String summarizeEntries = app.media.ui.MediaUtils.summarizeEntries(listing.directories);
                        if (kotlin.text.StringsKt.isBlank(summarizeEntries)) {
                            summarizeEntries = null;
                        }
                        if (summarizeEntries != null) {
                            sb.append("；".concat(summarizeEntries));
                        }
                        String description = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(description, "toString(...)");
                        ArrayList arrayList = listing.files;
                        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
                        for (Object entry : arrayList) {
                            // Safe names are built for every entry first and then made unique as a
                            // batch; the result lines up by index with listing.files, which is why
                            // list.get(i) pairs with the i-th entry.
                            arrayList2.add(app.media.ui.MediaUtils.buildSafeFileName(str, ((ArchiveEntry) entry).getName()));
                        }
                        List list = app.media.ui.MediaUtils.makeUniqueNames(arrayList2);
                        ArrayList arrayList3 = listing.files;
                        ArrayList arrayList4 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList3));
                        int i = 0;
                        for (Object t : arrayList3) {
                            int i2 = i + 1;
                            if (i < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ArchiveEntry archiveEntry = (ArchiveEntry) t;
                            String entryName = (String) list.get(i);
                            String extension = "bin";
                            Intrinsics.checkNotNullParameter(entryName, "fileName");
                            // The temp file extension is the lowercased text after the last dot,
                            // or "bin" when there is no dot or the dot is last. For example
                            // "Photo.JPG" gives "jpg", while "README" and "notes." give "bin".
                            int lastIndexOf = StringsKt.lastIndexOf(entryName, '.', 0, 6);
                            if (lastIndexOf >= 0 && lastIndexOf != entryName.length() - 1) {
                                String suffix = entryName.substring(lastIndexOf + 1);
                                Intrinsics.checkNotNullExpressionValue(suffix, "substring(...)");
                                extension = suffix.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                            }
                            File outFile = this.services.tempFiles.createTempFile(extension);
                            try {
                                FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                                try {
                                    // Entry bytes pass through a LimitedOutputStream; on error the
                                    // stream is closed with that error attached and the error is
                                    // rethrown.
                                    FilePreviews.copyTo(archiveEntry, rangeReader, new LimitedOutputStream(fileOutputStream));
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(fileOutputStream, th);
                                    throw th;
                                }
                                CloseableKt.closeFinally(fileOutputStream, null);
                                arrayList4.add(new EngineOutput(entryName, outFile, description));
                            } catch (Exception e) {
                                // Only the current entry's temp file is deleted on failure; files
                                // already added for earlier entries are left in place.
                                outFile.delete();
                                throw e;
                            }
                            i = i2;
                        }
                        return arrayList4;
                    } finally {
                        try {
                            // A failure to close the reader is discarded so it cannot hide the
                            // result or an exception already in flight.
                            rangeReader.close();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                }
                case 1: {
                    FilePreviews filePreviews2 = this.services.archiveExporter;
                    UntarArchive untarArchive = (UntarArchive) this.operation;
                    filePreviews2.getClass();
                    Intrinsics.checkNotNullParameter(untarArchive, "operation");
                    ArrayList arrayList5 = new ArrayList();
                    // Reads the first two bytes to detect a gzip wrapper; a shorter file leaves
                    // zero bytes, which never match the gzip marker.
                    byte[] bArr = new byte[2];
                    File file2 = this.source.file;
                    FileInputStream fileInputStream = new FileInputStream(file2);
                    try {
                        fileInputStream.read(bArr);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileInputStream, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileInputStream, null);
                    // A gzip wrapper (1f 8b, .tar.gz) is unpacked to a temp file first, under the
                    // same 512 MiB cap; the tar is then read from there.
                    if ((bArr[0] & 0xFF) == 0x1F && (bArr[1] & 0xFF) == 0x8B) {
                        File unpacked = this.services.tempFiles.createTempFile("tar");
                        try (java.io.InputStream gzip = new java.util.zip.GZIPInputStream(new FileInputStream(file2));
                             java.io.OutputStream out = new LimitedOutputStream(new FileOutputStream(unpacked))) {
                            gzip.transferTo(out);
                        } catch (java.io.IOException e) {
                            unpacked.delete();
                            throw new IllegalStateException("gzip 外壳解不开，文件可能坏了：" + e.getMessage());
                        }
                        // From here file2 names the unpacked temp tar, and finally deletes it once
                        // reading is done.
                        file2 = unpacked;
                        arrayList5.add("先解开了 gzip 外壳");
                    }
                    // The first 512-byte block must look like a tar header, or the file is
                    // rejected before a RangeReader is opened.
                    byte[] bArr2 = new byte[512];
                    FileInputStream fileInputStream2 = new FileInputStream(file2);
                    try {
                        fileInputStream2.read(bArr2);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileInputStream2, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(fileInputStream2, null);
                    if (!TarReader.isTar(bArr2)) {
                        throw new IllegalStateException("这份文件的第一块头读不出 tar 条目（名字或校验和不对），它不是 tar 归档");
                    }
                    String sourceName = this.source.name;
                    RangeReader rangeReader2 = new RangeReader(file2);
                    try {
                        // TarReader.read returns entries as pages and reading notes as notes; the
                        // entries then go through the same listing step as zip.
                        ParsedDocument read = TarReader.read(rangeReader2, file2.length());
                        ListOutcome archiveResult2 = app.media.ui.MediaUtils.buildArchiveResult(read.pages);
                        ArrayList readNotes = read.notes;
                        if (archiveResult2 instanceof FailureResult) {
                            // When the tar reader left notes, the error carries the gzip note,
                            // those notes and the failure reason; otherwise it carries only the
                            // reason.
                            if (!readNotes.isEmpty()) {
                                throw new IllegalStateException((CollectionUtil.joinToString(CollectionsKt.plus(arrayList5, readNotes), " · ", null, null, null, 62) + " · " + ((FailureResult) archiveResult2).reason).toString());
                            }
                            throw new IllegalStateException(((FailureResult) archiveResult2).reason.toString());
                        }
                        ListingResult listing2 = (ListingResult) archiveResult2;
                        ArrayList arrayList6 = new ArrayList();
                        arrayList6.add("解压自 " + sourceName);
                        CollectionsKt.addAll(arrayList6, arrayList5);
                        CollectionsKt.addAll(arrayList6, readNotes);
                        String summarizeEntries2 = app.media.ui.MediaUtils.summarizeEntries(listing2.directories);
                        if (kotlin.text.StringsKt.isBlank(summarizeEntries2)) {
                            summarizeEntries2 = null;
                        }
                        if (summarizeEntries2 != null) {
                            arrayList6.add(summarizeEntries2);
                        }
                        ArrayList arrayList7 = listing2.files;
                        // The flattened-path note is added once, as soon as any file entry name
                        // contains '/'.
                        if (!arrayList7.isEmpty()) {
                            Iterator it2 = arrayList7.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    break;
                                } else if (StringsKt.contains(((ArchiveEntry) it2.next()).getName(), '/')) {
                                    arrayList6.add("目录结构压进文件名了（工作台是平的）");
                                    break;
                                }
                            }
                        }
                        String joinToString2 = CollectionUtil.joinToString(arrayList6, " · ", null, null, null, 62);
                        ArrayList arrayList8 = listing2.files;
                        ArrayList arrayList9 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList8));
                        Iterator it3 = arrayList8.iterator();
                        while (it3.hasNext()) {
                            arrayList9.add(app.media.ui.MediaUtils.buildSafeFileName(sourceName, ((ArchiveEntry) it3.next()).getName()));
                        }
                        // Names are made unique as a batch and looked up by index below, just as
                        // in the zip branch.
                        List list2 = app.media.ui.MediaUtils.makeUniqueNames(arrayList9);
                        ArrayList arrayList10 = listing2.files;
                        ArrayList arrayList11 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList10));
                        int i3 = 0;
                        for (Object t2 : arrayList10) {
                            int i4 = i3 + 1;
                            if (i3 < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            ArchiveEntry archiveEntry2 = (ArchiveEntry) t2;
                            String entryName2 = (String) list2.get(i3);
                            String extension2 = "bin";
                            Intrinsics.checkNotNullParameter(entryName2, "fileName");
                            int lastIndexOf2 = StringsKt.lastIndexOf(entryName2, '.', 0, 6);
                            if (lastIndexOf2 >= 0 && lastIndexOf2 != entryName2.length() - 1) {
                                String suffix2 = entryName2.substring(lastIndexOf2 + 1);
                                Intrinsics.checkNotNullExpressionValue(suffix2, "substring(...)");
                                extension2 = suffix2.toLowerCase(Locale.ROOT);
                                Intrinsics.checkNotNullExpressionValue(extension2, "toLowerCase(...)");
                            }
                            File outFile2 = this.services.tempFiles.createTempFile(extension2);
                            try {
                                FileOutputStream fileOutputStream2 = new FileOutputStream(outFile2);
                                try {
                                    FilePreviews.copyTo(archiveEntry2, rangeReader2, new LimitedOutputStream(fileOutputStream2));
                                } catch (Throwable th) {
                                    CloseableKt.closeFinally(fileOutputStream2, th);
                                    throw th;
                                }
                                CloseableKt.closeFinally(fileOutputStream2, null);
                                arrayList11.add(new EngineOutput(entryName2, outFile2, joinToString2));
                            } catch (Exception e) {
                                outFile2.delete();
                                throw e;
                            }
                            i3 = i4;
                        }
                        return arrayList11;
                    } finally {
                        try {
                            rangeReader2.close();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                        // A reference comparison: only a gzip-unpacked temp tar differs from the
                        // source file, so the user's own file is never deleted.
                        if (file2 != this.source.file) {
                            file2.delete();
                        }
                    }
                }
                case 2: {
                    DocumentExporter documentExporter3 = this.services.configExporter;
                    FormatJson formatJson = (FormatJson) this.operation;
                    documentExporter3.getClass();
                    WorkItem workItem = this.source;
                    Intrinsics.checkNotNullParameter(formatJson, "operation");
                    JsonValue jsonValue = DocumentExporter.parseJsonValue(workItem);
                    int i5 = formatJson.indent;
                    boolean z = formatJson.sortKeys;
                    boolean z2 = formatJson.ascii;
                    // Pretty output uses the requested indent, and a non-pretty request or an
                    // indent of zero or less gives single-line output. For example, pretty with
                    // indent 4 is indented by 4 spaces, while pretty with indent 0 comes out on
                    // one line.
                    int i6 = formatJson.pretty ? i5 : 0;
                    StringBuilder sb2 = new StringBuilder();
                    if (!(i6 > 0)) {
                        i6 = 0;
                    }
                    JsonWriter.writeValue(sb2, jsonValue, i6, 0, z, z2);
                    String sb3 = sb2.toString();
                    Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
                    int size = jsonValue.getItems().size();
                    Integer num = Integer.valueOf(size);
                    if (size <= 0) {
                        num = null;
                    }
                    int intValue = num != null ? num.intValue() : jsonValue.getFields().size();
                    // The output name gets a suffix saying whether the JSON was indented or
                    // flattened.
                    String str4 = i6 > 0 ? "缩进" : "压平";
                    String outputName3 = MediaUtils.buildOutputFileName(workItem.name, str4, "json");
                    File file3 = documentExporter3.tempFiles.createTempFile("json");
                    FileIo.writeText(file3, sb3);
                    return CollectionsKt.listOf(new EngineOutput(outputName3, file3, ((i6 > 0 ? TextParts.joinCount("缩进 ", i5, " 空格") : "压成一行") + (z ? " · 键已排序" : "") + (z2 ? " · 非 ASCII 已转码" : "")) + " · 顶层 " + intValue + " 项"));
                }
                case 3: {
                    DocumentExporter documentExporter4 = this.services.configExporter;
                    JsonToCsv jsonToCsv = (JsonToCsv) this.operation;
                    documentExporter4.getClass();
                    WorkItem workItem2 = this.source;
                    Intrinsics.checkNotNullParameter(jsonToCsv, "operation");
                    JsonValue jsonValue2 = DocumentExporter.parseJsonValue(workItem2);
                    // The shape check runs first and its reason becomes the error; toTable
                    // returning null is the second, generic failure.
                    String checkCsvShape = JsonTableConverter.checkCsvShape(jsonValue2);
                    if (checkCsvShape == null) {
                        PartNameList table = JsonTableConverter.toTable(jsonValue2);
                        if (table != null) {
                            ArrayList arrayList12 = new ArrayList();
                            arrayList12.add(table.rows.size() + " 行 × " + table.headers.size() + " 列");
                            for (Object str5 : JsonTableConverter.toCsvRows(jsonValue2)) {
                                arrayList12.add("转过去会丢" + (String) str5);
                            }
                            String outputName4 = MediaUtils.buildOutputFileName(workItem2.name, "", "csv");
                            String writeDelimited = CsvCodec.writeDelimited(table.getNames(), jsonToCsv.delimiter, jsonToCsv.ending, jsonToCsv.quoteAll);
                            File file4 = documentExporter4.tempFiles.createTempFile("csv");
                            FileIo.writeText(file4, writeDelimited);
                            return CollectionsKt.listOf(new EngineOutput(outputName4, file4, CollectionUtil.joinToString(arrayList12, " · ", null, null, null, 62)));
                        }
                        throw new IllegalArgumentException("转不成表：这份 JSON 的形状没认出来");
                    }
                    throw new IllegalArgumentException("转不成表：".concat(checkCsvShape));
                }
                case 4: {
                    DocumentExporter documentExporter5 = this.services.configExporter;
                    CsvToJson csvToJson = (CsvToJson) this.operation;
                    documentExporter5.getClass();
                    WorkItem workItem3 = this.source;
                    Intrinsics.checkNotNullParameter(csvToJson, "operation");
                    byte[] bArr3 = DocumentExporter.readBytes(workItem3);
                    String str6 = TextDecoder.decode(bArr3, null).text;
                    StringTable stringTable = CsvCodec.parse(str6, CsvCodec.detect(str6));
                    List list3 = stringTable.rows;
                    if (!list3.isEmpty()) {
                        // Here the third parseRows argument follows the inferTypes option, unlike
                        // the CSV-to-XML and CSV-to-YAML branches, which always pass false.
                        String json = JsonWriter.encode(JsonTableConverter.parseRows(stringTable, csvToJson.header, csvToJson.inferTypes), csvToJson.indent, 12);
                        ArrayList arrayList13 = new ArrayList();
                        arrayList13.add(csvToJson.header ? ((List) CollectionsKt.first(list3)).size() + " 列 · " + (list3.size() - 1) + " 行数据" : list3.size() + " 行 × " + stringTable.getColumnCount() + " 列");
                        // With type inference on, a further note warns that number formatting may
                        // be lost.
                        arrayList13.add(csvToJson.inferTypes ? "已按数字与真假识别类型" : "格子一律当字符串");
                        if (csvToJson.inferTypes) {
                            arrayList13.add("开类型识别会丢" + JsonTableConverter.NUMBER_FORMAT_NOTE);
                        }
                        if (!stringTable.getWarnings().isEmpty()) {
                            arrayList13.add("第 " + CollectionUtil.joinToString(stringTable.getWarnings(), "、", null, null, null, 62) + " 行的列数跟别处不一样");
                        }
                        String outputName5 = MediaUtils.buildOutputFileName(workItem3.name, "", "json");
                        File file5 = documentExporter5.tempFiles.createTempFile("json");
                        FileIo.writeText(file5, json);
                        return CollectionsKt.listOf(new EngineOutput(outputName5, file5, CollectionUtil.joinToString(arrayList13, " · ", null, null, null, 62)));
                    }
                    throw new IllegalArgumentException("这份 CSV 里一行内容都没有");
                }
                case 5: {
                    DocumentExporter documentExporter6 = this.services.configExporter;
                    XmlToJson xmlToJson = (XmlToJson) this.operation;
                    documentExporter6.getClass();
                    WorkItem workItem4 = this.source;
                    Intrinsics.checkNotNullParameter(xmlToJson, "operation");
                    JsonObject parseXml = FormatConverter.parseXml(DocumentExporter.readSourceText(workItem4));
                    // The root name shown is the first key of the parsed XML object, or "根" when
                    // there are none.
                    String name = (String) CollectionsKt.firstOrNull((Iterable) parseXml.fields.keySet());
                    if (name == null) {
                        name = "根";
                    }
                    String outputName6 = MediaUtils.buildOutputFileName(workItem4.name, "", "json");
                    String encode2 = JsonWriter.encode(parseXml, xmlToJson.indent, 12);
                    File file6 = documentExporter6.tempFiles.createTempFile("json");
                    FileIo.writeText(file6, encode2);
                    return CollectionsKt.listOf(new EngineOutput(outputName6, file6, "根元素 " + name + " · " + DocumentExporter.countNodes(parseXml) + " 个节点 · 注释与处理指令按约定丢掉"));
                }
                case 6: {
                    DocumentExporter documentExporter7 = this.services.configExporter;
                    JsonToXml jsonToXml = (JsonToXml) this.operation;
                    documentExporter7.getClass();
                    WorkItem workItem5 = this.source;
                    Intrinsics.checkNotNullParameter(jsonToXml, "operation");
                    JsonValue jsonValue3 = DocumentExporter.parseJsonValue(workItem5);
                    String obj2 = kotlin.text.StringsKt.trim(jsonToXml.root).toString();
                    String str7 = workItem5.name;
                    // A blank root option falls back to the file's base name, as in the CSV-to-XML
                    // branch.
                    if (kotlin.text.StringsKt.isBlank(obj2)) {
                        Intrinsics.checkNotNullParameter(str7, "fileName");
                        int max = Math.max(StringsKt.lastIndexOf(str7, '/', 0, 6), StringsKt.lastIndexOf(str7, '\\', 0, 6));
                        if (max >= 0) {
                            obj2 = StringFormat.substringFrom(max, 1, str7, "substring(...)");
                        } else {
                            obj2 = str7;
                        }
                        int lastIndexOf3 = StringsKt.lastIndexOf(obj2, '.', 0, 6);
                        if (lastIndexOf3 > 0) {
                            obj2 = obj2.substring(0, lastIndexOf3);
                            Intrinsics.checkNotNullExpressionValue(obj2, "substring(...)");
                        }
                    }
                    String xmlString;
                    try {
                        // Array items are written under the tag "item" here, while the YAML and
                        // CSV branches use "row".
                        xmlString = FormatConverter.toXmlString(jsonValue3, obj2, "item", jsonToXml.indent);
                    } catch (IllegalArgumentException e) {
                        String message = e.getMessage();
                        throw new IllegalArgumentException(message == null ? "这份 JSON 的键名不能当 XML 标签用" : message);
                    }
                    // The summary shows the sanitized root name, or "root" when sanitizing leaves
                    // it blank; the output file name comes from the source name, not from the
                    // root.
                    String sanitizeFileName = MediaUtils.sanitizeFileName(obj2);
                    if (kotlin.text.StringsKt.isBlank(sanitizeFileName)) {
                        sanitizeFileName = "root";
                    }
                    String outputName7 = MediaUtils.buildOutputFileName(str7, "", "xml");
                    File file7 = documentExporter7.tempFiles.createTempFile("xml");
                    FileIo.writeText(file7, xmlString);
                    return CollectionsKt.listOf(new EngineOutput(outputName7, file7, "根元素 " + sanitizeFileName + " · " + DocumentExporter.countNodes(jsonValue3) + " 个节点"));
                }
                case 7: {
                    DocumentExporter documentExporter8 = this.services.configExporter;
                    XmlToCsv xmlToCsv = (XmlToCsv) this.operation;
                    documentExporter8.getClass();
                    WorkItem workItem6 = this.source;
                    Intrinsics.checkNotNullParameter(xmlToCsv, "operation");
                    JsonObject parseXml2 = FormatConverter.parseXml(DocumentExporter.readSourceText(workItem6));
                    // findRepeatReport picks the repeated element to use as rows: primary is the
                    // JsonArray of those elements and secondary is a list of notes. With no such
                    // element the conversion stops with a message pointing to the XML-to-JSON
                    // route.
                    TaggedHolder findRepeatReport = FormatConverter.findRepeatReport(parseXml2);
                    if (findRepeatReport == null) {
                        String reason;
                        if (FormatConverter.findRepeatReport(parseXml2) == null) {
                            reason = "这份 XML 里没有重复出现的元素可当行 —— 整份搬过去走「XML 转为 JSON」那条";
                        } else {
                            reason = null;
                        }
                        throw new IllegalArgumentException(reason == null ? "这份 XML 里没有可当行的重复元素" : reason);
                    }
                    JsonArray repeated = (JsonArray) findRepeatReport.primary;
                    PartNameList table2 = JsonTableConverter.toTable(repeated);
                    if (table2 == null) {
                        throw new IllegalArgumentException("挑出来的那处重复元素摊不成表");
                    }
                    String writeDelimited2 = CsvCodec.writeDelimited(table2.getNames(), xmlToCsv.delimiter, xmlToCsv.ending, xmlToCsv.quoteAll);
                    // The finder's notes come first, then the header-row note, then loss notes
                    // from toCsvRows; the table size is placed before all of them.
                    ArrayList arrayList14 = new ArrayList((ArrayList) findRepeatReport.secondary);
                    arrayList14.add("第一行是列名（属性列前面带 @）");
                    CollectionsKt.addAll(arrayList14, JsonTableConverter.toCsvRows(repeated));
                    String outputName8 = MediaUtils.buildOutputFileName(workItem6.name, "", "csv");
                    File file8 = documentExporter8.tempFiles.createTempFile("csv");
                    FileIo.writeText(file8, writeDelimited2);
                    return CollectionsKt.listOf(new EngineOutput(outputName8, file8, table2.rows.size() + " 行 × " + table2.headers.size() + " 列 · " + CollectionUtil.joinToString(arrayList14, " · ", null, null, null, 62)));
                }
                case 8: {
                    FilePreviews filePreviews9 = this.services.iconExporter;
                    List list4 = CollectionsKt.listOf(this.source);
                    ImageToIco imageToIco = (ImageToIco) this.operation;
                    Intrinsics.checkNotNullParameter(imageToIco, "operation");
                    ArrayList arrayList15 = new ArrayList();
                    // Only sizes from 1 to 256 are kept and duplicates removed: [16, 300, 32, 16,
                    // 0] gives [16, 32].
                    for (Object t3 : imageToIco.sizes) {
                        int intValue2 = ((Number) t3).intValue();
                        if (1 <= intValue2 && intValue2 < 257) {
                            arrayList15.add(t3);
                        }
                    }
                    List distinct = CollectionsKt.distinct(arrayList15);
                    if (distinct.isEmpty()) {
                        throw new IllegalArgumentException("尺寸一个都不合法：要 1~256 之间的数");
                    }
                    // The image is decoded once and recycled in finally after every size has been
                    // cropped from it.
                    Bitmap decodeBitmap = FilePreviews.decodeBitmap(((WorkItem) CollectionsKt.first(list4)).file);
                    ArrayList arrayList16;
                    try {
                        Iterable sortedBy = CollectionsKt.sortedBy(distinct, new IntSelector(14));
                        arrayList16 = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedBy));
                        for (Object sizeObj : sortedBy) {
                            int intValue3 = ((Number) sizeObj).intValue();
                            // Each size is a centered square crop scaled to that size; its pixels
                            // are copied row by row into a size × size array.
                            Bitmap centerCropSquare = FilePreviews.centerCropSquare(decodeBitmap, intValue3);
                            int[] pixels = new int[intValue3 * intValue3];
                            centerCropSquare.getPixels(pixels, 0, intValue3, 0, 0, intValue3, intValue3);
                            // The crop can be the source bitmap itself, which must stay alive for
                            // the remaining sizes, so only a separate crop is recycled here.
                            if (centerCropSquare != decodeBitmap) {
                                centerCropSquare.recycle();
                            }
                            arrayList16.add(new IcoImage(intValue3, intValue3, pixels, null));
                        }
                    } finally {
                        decodeBitmap.recycle();
                    }
                    byte[] encodeIco = FormatConverter.encodeIco(arrayList16);
                    File file9 = this.services.tempFiles.createTempFile("ico");
                    FilesKt.writeBytes(file9, encodeIco);
                    String outputName9 = MediaUtils.buildOutputFileName(((WorkItem) CollectionsKt.first(list4)).name, "图标", "ico");
                    // The summary lists sizes in the order they were given after removing
                    // duplicates, not in the sorted order used for encoding, followed by the
                    // encoded byte size.
                    List sizes = CollectionsKt.toList(distinct);
                    int count = distinct.size();
                    String str8 = sizes + " 共 " + count + " 个尺寸 · " + Formats.size(encodeIco.length);
                    return CollectionsKt.listOf(new EngineOutput(outputName9, file9, str8));
                }
                case 9:
                    return tableToPdf(obj);
                case 10:
                    return splitCsvTables(obj);
                case 11:
                    return tableToJson(obj);
                case 12: {
                    DocumentExporter documentExporter11 = this.services.configExporter;
                    JsonToYaml jsonToYaml = (JsonToYaml) this.operation;
                    documentExporter11.getClass();
                    WorkItem workItem7 = this.source;
                    Intrinsics.checkNotNullParameter(jsonToYaml, "operation");
                    JsonValue jsonValue4 = DocumentExporter.parseJsonValue(workItem7);
                    YamlWriter yamlWriter2 = YamlWriter.instance;
                    int i7 = jsonToYaml.indent;
                    String write = YamlWriter.write(jsonValue4, i7);
                    // The top-level count is the number of array items when there are any,
                    // otherwise the number of object fields.
                    int size2 = jsonValue4.getItems().size();
                    Integer num2 = Integer.valueOf(size2);
                    if (size2 <= 0) {
                        num2 = null;
                    }
                    int intValue4 = num2 != null ? num2.intValue() : jsonValue4.getFields().size();
                    String outputName10 = MediaUtils.buildOutputFileName(workItem7.name, "", "yaml");
                    File file10 = documentExporter11.tempFiles.createTempFile("yaml");
                    FileIo.writeText(file10, write);
                    return CollectionsKt.listOf(new EngineOutput(outputName10, file10, TextParts.appendIndent(new StringBuilder("顶层 ").append(intValue4).append(" 项 · 块式缩进 "), i7, " 空格 · 看着像别的类型的值都加了引号")));
                }
                case 13:
                    return yamlToCsv(obj);
                case 14:
                    return csvToYaml(obj);
                case 15:
                    return watermarkGif(obj);
                case 16:
                    return htmlTablesToCsv(obj);
                case 17:
                    return textToEpub(obj);
                case 18:
                    return xmlToYaml(obj);
                case 19:
                    return rowsToXml(obj);
                case 20:
                    return csvToTable(obj);
                case 21:
                    return writeJson(obj);
                case 22:
                    return tomlToJson(obj);
                case 23:
                    return arrayTableToCsv(obj);
                case 24:
                    return iniToJson(obj);
                default: {
                    // Converts INI to YAML through the same tree as the INI-to-JSON branch; the
                    // summary counts top-level sections and notes that values stay text.
                    DocumentExporter documentExporter = this.services.configExporter;
                    IniToYaml iniToYaml = (IniToYaml) this.operation;
                    documentExporter.getClass();
                    WorkItem workItem8 = this.source;
                    Intrinsics.checkNotNullParameter(iniToYaml, "operation");
                    JsonObject iniObject = DocumentExporter.parseIniObject(workItem8);
                    String outputName11 = MediaUtils.buildOutputFileName(workItem8.name, "", "yaml");
                    YamlWriter yamlWriter3 = YamlWriter.instance;
                    String write2 = YamlWriter.write(iniObject, iniToYaml.indent);
                    File file11 = documentExporter.tempFiles.createTempFile("yaml");
                    FileIo.writeText(file11, write2);
                    return CollectionsKt.listOf(new EngineOutput(outputName11, file11, TextParts.joinCount("顶层 ", DocumentExporter.countItems(iniObject), " 节 · 与 INI 转 JSON 同一棵树 · 值一律是文字")));
                }
            }
        } catch (Throwable th) {
            // Throwables from any branch, checked or not, pass through as they are.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T throws the original object itself, so the method never returns
        // normally, and the RuntimeException return type only lets callers write it as a throw
        // statement.
        throw (T) thrown;
    }
}
