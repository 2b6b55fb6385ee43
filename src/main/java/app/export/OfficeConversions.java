/*
 * Turns one workbench item into a one-element list of outputs for the given option. handles tells
 * callers whether convert accepts the option. convert tests the EPUB, CSV and JSON/XML table cases
 * first, then looks up the option's exact class in TARGETS to pick a writer. Document targets read
 * a DocSection through DocumentReader and write through save, which puts the content in a
 * temporary file from the exporter and drops blank or repeated notes. Table targets go through
 * exporter.buildTableOutput, except ODS, which also goes through save.
 */
package app.export;

import app.convert.*;
import app.docx.reader.ParsedDocument;
import app.download.WorkItem;
import app.format.DecodedText;
import app.format.TextDecoder;
import app.html.HtmlPage;
import app.json.JsonArray;
import app.json.JsonValue;
import app.markup.DocSection;
import app.markup.HtmlWriter;
import app.markup.MarkupBuilder;
import app.markup.MarkupParser;
import app.markup.MarkupResult;
import app.media.TaggedHolder;
import app.office.DocumentReader;
import app.office.DocxWriter;
import app.office.OdfWriter;
import app.office.RtfWriter;
import app.office.Sheet;
import app.util.Formats;
import app.zip.ZipResult;

import book.Book;
import book.EpubReader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import toml.CsvCodec;
import toml.FormatConverter;
import toml.JsonTableConverter;
import toml.PartNameList;
import toml.StringTable;
import kotlin.io.FilesKt;

/**
 * The document and table conversions that no task class carries: EPUB through ExportTask's
 * writers, the readers of DocumentReader into text, Markdown, HTML, DOCX, ODT or RTF, and tables
 * into XLSX or ODS.
 */
public final class OfficeConversions {
    /**
     * Target codes stored in TARGETS. XLSX is handled before the switch, and RTF has no case of
     * its own because it falls to the switch's default branch.
     */
    private static final int TEXT = 0;
    private static final int MARKDOWN = 1;
    private static final int HTML = 2;
    private static final int DOCX = 3;
    private static final int ODT = 4;
    private static final int RTF = 5;
    private static final int XLSX = 6;
    /**
     * Keyed by each option's exact runtime class, because lookups use getClass rather than
     * instanceof, so a subclass of a listed option is not found. It is filled once in the static
     * block below.
     */
    private static final Map<Class<?>, Integer> TARGETS = new HashMap<>();

    static {
        for (Class<?> type : new Class<?>[]{PptxToText.class, RtfToText.class, MdToText.class, HtmlToText.class, OfficeToText.class}) {
            TARGETS.put(type, TEXT);
        }
        for (Class<?> type : new Class<?>[]{PptxToMarkdown.class, RtfToMarkdown.class, HtmlToMarkdown.class, XlsxToMarkdown.class}) {
            TARGETS.put(type, MARKDOWN);
        }
        for (Class<?> type : new Class<?>[]{PptxToHtml.class, RtfToHtml.class, MdToHtml.class, XlsxToHtml.class, OdsToHtml.class}) {
            TARGETS.put(type, HTML);
        }
        for (Class<?> type : new Class<?>[]{PptxToDocx.class, RtfToDocx.class, TextToDocx.class}) {
            TARGETS.put(type, DOCX);
        }
        TARGETS.put(TextToOdt.class, ODT);
        TARGETS.put(TextToRtf.class, RTF);
        TARGETS.put(OdsToXlsx.class, XLSX);
    }

    private OfficeConversions() {
    }

    /**
     * Mirrors convert: true for the option types that convert tests with instanceof before its
     * TARGETS lookup, or for an exact class in TARGETS. An option that passes here therefore never
     * reaches the unsupported-operation error in convert.
     */
    public static boolean handles(ConvertOption option) {
        return TARGETS.containsKey(option.getClass()) || option instanceof EpubToText || option instanceof EpubToMarkdown
                || option instanceof EpubToDocx || option instanceof CsvToXlsx || option instanceof CsvToOds
                || option instanceof JsonToXlsx || option instanceof XmlToXlsx;
    }

    public static List convert(ConvertOption option, WorkItem item, DocumentExporter exporter) {
        if (option instanceof EpubToText || option instanceof EpubToMarkdown || option instanceof EpubToDocx) {
            // Maps EpubToMarkdown to 0, EpubToText to 1 and EpubToDocx to 2; ExportTask gives
            // these numbers their meaning.
            int kind = option instanceof EpubToMarkdown ? 0 : option instanceof EpubToText ? 1 : 2;
            Book book = EpubReader.read(item.file);
            return List.of(new ExportTask(item, kind, exporter).e(book, new ArrayList()));
        }
        if (option instanceof CsvToXlsx || option instanceof CsvToOds) {
            // The bytes are decoded with null as the second argument, and the CSV delimiter is
            // detected from the decoded text, not taken from the option.
            DecodedText decoded = TextDecoder.decode(DocumentExporter.readBytes(item), null);
            StringTable table = CsvCodec.parse(decoded.text, CsvCodec.detect(decoded.text));
            // Rejects a table with no rows before any sheet or file is built.
            if (table.rows.isEmpty()) {
                throw new IllegalArgumentException("这份 CSV 里一行内容都没有");
            }
            ArrayList notes = new ArrayList();
            notes.add("按 " + decoded.encoding.label + " 读");
            Sheet sheet = new Sheet(baseName(item.name), table.rows);
            if (option instanceof CsvToXlsx) {
                return List.of(exporter.buildTableOutput(item, List.of(sheet), notes));
            }
            // The ODS archive takes the source file's modification time. Only this path puts a
            // "rows × columns" note at the front; XLSX gets just the encoding note.
            ZipResult ods = OdfWriter.ods(List.of(sheet), item.file.lastModified());
            notes.add(0, table.rows.size() + " 行 × " + table.getColumnCount() + " 列");
            return List.of(save(item, exporter, "", "ods", ods.bytes, notes));
        }
        if (option instanceof JsonToXlsx || option instanceof XmlToXlsx) {
            JsonValue json;
            ArrayList notes = new ArrayList();
            if (option instanceof JsonToXlsx) {
                json = DocumentExporter.parseJsonValue(item);
            } else {
                // For XML, the repeated element found in the parsed tree supplies the rows as a
                // JsonArray in primary, and its notes in secondary.
                TaggedHolder repeated = FormatConverter.findRepeatReport(FormatConverter.parseXml(DocumentExporter.readSourceText(item)));
                if (repeated == null) {
                    throw new IllegalArgumentException("这份 XML 里没有重复出现的元素可当行");
                }
                json = (JsonArray) repeated.primary;
                notes.addAll((List) repeated.secondary);
            }
            // checkCsvShape returns null when the shape is acceptable, otherwise a reason. toTable
            // can still return null, and then the generic message is used instead.
            String bad = JsonTableConverter.checkCsvShape(json);
            PartNameList table = bad == null ? JsonTableConverter.toTable(json) : null;
            if (table == null) {
                throw new IllegalArgumentException("转不成表：" + (bad == null ? "这份数据的形状没认出来" : bad));
            }
            notes.addAll(JsonTableConverter.collectWarnings(json));
            notes.add("第一行是列名");
            // The sheet takes its rows from table.getNames(), and the added note states that the
            // first row holds the column names.
            return List.of(exporter.buildTableOutput(item, List.of(new Sheet(baseName(item.name), table.getNames())), notes));
        }
        Integer target = TARGETS.get(option.getClass());
        if (target == null) {
            throw new UnsupportedOperationException("「" + option.label() + "」还没有可用的处理引擎");
        }
        ArrayList notes = new ArrayList();
        // Only OdsToXlsx maps to XLSX. Empty sheets are dropped, and the call fails only when
        // every sheet is empty.
        if (target == XLSX) {
            ParsedDocument workbook = app.common.SheetReader.read(item);
            ArrayList sheets = new ArrayList();
            for (Object sheet : workbook.pages) {
                if (!((Sheet) sheet).rows.isEmpty()) {
                    sheets.add(sheet);
                }
            }
            if (sheets.isEmpty()) {
                throw new IllegalArgumentException("每张表都是空的");
            }
            notes.addAll(workbook.notes);
            return List.of(exporter.buildTableOutput(item, sheets, notes));
        }
        DocSection section = DocumentReader.section(item, notes);
        List parts = section.parts;
        // The error joins the section's own notes and the fixed reason with " · ", so the reader's
        // explanations come first.
        if (parts.isEmpty()) {
            ArrayList reasons = new ArrayList(section.notes);
            reasons.add("这份文件里没有可转的内容");
            throw new IllegalArgumentException(String.join(" · ", reasons));
        }
        // Inserted at index 0 so the block count leads any notes that DocumentReader.section added
        // to this list, with the section's notes following.
        notes.add(0, parts.size() + " 块内容");
        notes.addAll(section.notes);
        long modified = item.file.lastModified();
        // target is an Integer, unboxed for the switch; it is never null here because null was
        // rejected above.
        switch (target) {
            case TEXT:
                return List.of(save(item, exporter, "文字", "txt", MarkupBuilder.extractPlainText(parts), notes));
            case MARKDOWN:
                MarkupResult markdown = MarkupParser.toMarkdown(MarkupBuilder.extractParts(parts), true);
                notes.addAll(markdown.extraNotes);
                return List.of(save(item, exporter, "Markdown", "md", markdown.text, notes));
            case HTML:
                HtmlPage page = HtmlWriter.write(baseName(item.name), parts, Formats.languageTag(section));
                notes.addAll(page.notes);
                notes.add("带 charset 的完整页面");
                return List.of(save(item, exporter, "网页", "html", page.html, notes));
            case DOCX:
                ZipResult docx = DocxWriter.write(section, modified);
                notes.addAll(docx.notes);
                return List.of(save(item, exporter, "Word", "docx", docx.bytes, notes));
            case ODT:
                ZipResult odt = OdfWriter.odt(section, modified);
                notes.addAll(odt.notes);
                return List.of(save(item, exporter, "", "odt", odt.bytes, notes));
            // RTF is the only TARGETS value left at this point, so default serves as its case.
            default:
                return List.of(save(item, exporter, "", "rtf", RtfWriter.write(section), notes));
        }
    }

    /** The file name without directory and extension (a leading dot stays). */
    static String baseName(String name) {
        // Cuts after whichever separator, '/' or '\', comes last; for example
        // "a/b\report.final.txt" becomes "report.final.txt" here.
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        int dot = base.lastIndexOf('.');
        // A dot at index 0 is kept, so ".bashrc" stays whole, while "report.final.txt" becomes
        // "report.final".
        return dot > 0 ? base.substring(0, dot) : base;
    }

    /** Writes content (a String as UTF-8, or bytes) to a new file; blank notes are left out. */
    private static EngineOutput save(WorkItem item, DocumentExporter exporter, String label, String extension, Object content, List notes) {
        // Any content that is not a String is cast to byte[], so other types fail here with a
        // ClassCastException.
        File file = exporter.tempFiles.createTempFile(extension);
        if (content instanceof String) {
            FilesKt.writeText(file, (String) content, r2.a_2.a);
        } else {
            FilesKt.writeBytes(file, (byte[]) content);
        }
        ArrayList shown = new ArrayList();
        for (Object note : notes) {
            // Keeps the first of each equal note, in order, and skips notes that trim to empty;
            // for example ["3 块内容", " ", "x", "x"] becomes ["3 块内容", "x"].
            if (!String.valueOf(note).trim().isEmpty() && !shown.contains(note)) {
                shown.add(note);
            }
        }
        return DocumentExporter.buildOutput(item, label, extension, file, shown);
    }
}
