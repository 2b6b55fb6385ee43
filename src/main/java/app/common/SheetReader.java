/*
 * Reads an ODS file's tables. It opens the file as an office package, rejects anything not typed
 * FileType.Ods or lacking content.xml, and locates office:body then office:spreadsheet. Each child
 * of the spreadsheet is handed to a kind-2 NodeHandler, which fills the tables list and tallies
 * tags in a shared TagCounter. Each table becomes a Sheet. Nonzero tallies become the notes shown
 * with the result. The package is closed in finally on every path, including every rejection.
 */
package app.common;

import app.docx.reader.NodeHandler;
import app.docx.reader.ParsedDocument;
import app.docx.reader.TableInfo;
import app.docx.reader.TagCounter;
import app.docx.reader.XmlParser;
import app.docx.reader.XmlQuery;
import app.download.WorkItem;
import app.export.OfficeDocument;
import app.files.FileType;
import app.office.Sheet;

import java.util.ArrayList;
import java.util.HashSet;

import org.w3c.dom.Element;
import kotlin.collections.CollectionsKt;

/** Reads the tables of an ODS spreadsheet as sheets of cell text. */
public final class SheetReader {
    private SheetReader() {
    }

    /** pages holds the sheets in document order, notes what the cell texts could not carry. */
    public static ParsedDocument read(WorkItem item) {
        OfficeDocument document = new OfficeDocument(item.file);
        try {
            // This check comes before any part is read, so a non-ODS package fails without parsing
            // XML.
            if (document.lazyParts != FileType.Ods) {
                throw new IllegalArgumentException("这份包里没找到 opendocument.spreadsheet 的 mimetype，它不是 ODS");
            }
            byte[] content = document.readPart("content.xml");
            if (content == null) {
                throw new IllegalArgumentException("这份 ODS 里没有 content.xml，表不在这里");
            }
            // firstOrNull yields null for a missing body, and the null carries into the
            // spreadsheet lookup, so both gaps end in the same exception.
            Element body = CollectionsKt.firstOrNull(XmlQuery.children(XmlParser.parse(content, "OpenDocument"), "body"));
            Element spreadsheet = body == null ? null : CollectionsKt.firstOrNull(XmlQuery.children(body, "spreadsheet"));
            if (spreadsheet == null) {
                throw new IllegalArgumentException("content.xml 里没有 office:spreadsheet，它不是表格文档");
            }
            TagCounter counter = new TagCounter(1);
            ArrayList tables = new ArrayList();
            XmlQuery.forEachChild(spreadsheet, new NodeHandler(counter, tables, new HashSet(), 2));
            ArrayList sheets = new ArrayList();
            // Sheets keep the order in which the handler added tables.
            for (Object table : tables) {
                sheets.add(new Sheet(((TableInfo) table).name, ((TableInfo) table).rows));
            }
            ArrayList notes = new ArrayList();
            // A note is added only when its count is above zero, so a file with none of these
            // cases gets an empty notes list; 3 formula cells give a note starting "3 ".
            if (counter.count("formula") > 0) {
                notes.add(counter.count("formula") + " 格是公式，只取了存着的计算结果");
            }
            if (counter.count("unrendered") > 0) {
                notes.add(counter.count("unrendered") + " 格没有显示文字，写的是存着的原始值（日期、数字没按格式排）");
            }
            if (counter.count("valueMissing") > 0) {
                notes.add(counter.count("valueMissing") + " 格认不出值的类型，留空");
            }
            if (counter.count("huge") > 0) {
                notes.add(counter.count("huge") + " 处重复或跨格多到不合理，按 4096 截断");
            }
            return new ParsedDocument(sheets, notes);
        } finally {
            document.close();
        }
    }
}
