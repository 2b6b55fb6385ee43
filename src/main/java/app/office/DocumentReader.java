/*
 * Turns a WorkItem into a DocSection chosen by its FileType: DOCX, ODT and PPTX parse through
 * OfficeDocument, RTF and EPUB through their own readers, XLSX and ODS through tables, and any
 * other kind is decoded as text and parsed as HTML or Markdown. read pairs that section with its
 * plain text and the notes list that section fills; only the text path adds to that list.
 */
package app.office;

import app.common.SheetReader;
import app.docx.reader.ParseResult;
import app.docx.reader.ParsedDocument;
import app.docx.reader.XlsxReader;
import app.download.WorkItem;
import app.export.OfficeDocument;
import app.files.FileType;
import app.format.DecodedText;
import app.format.TextDecoder;
import app.markup.DocPara;
import app.markup.DocRun;
import app.markup.DocSection;
import app.markup.HtmlTokenizer;
import app.markup.ListBlock;
import app.markup.MarkdownReader;
import app.markup.MarkupBuilder;
import app.markup.MarkupParser;
import app.markup.ParaBlock;
import app.markup.ParseState;
import app.markup.TreeBuilder;
import app.media.TaggedHolder;

import book.Book;
import book.Chapter;
import book.EpubReader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import odt.OdtContext;
import kotlin.io.FilesKt;

/**
 * Reads any document the text conversions take (text, Markdown, HTML, DOCX, ODT, PPTX, RTF, EPUB,
 * XLSX, ODS) into blocks. first is the DocSection, second its plain text, third the notes about
 * reading the file itself (its encoding, say), apart from the section's own notes.
 */
public final class DocumentReader {
    private DocumentReader() {
    }

    public static OdtContext read(WorkItem item) {
        ArrayList notes = new ArrayList();
        DocSection section = section(item, notes);
        return new OdtContext(section, MarkupBuilder.extractPlainText(section.parts), notes);
    }

    public static DocSection section(WorkItem item, ArrayList notes) {
        FileType kind = item.kind;
        // Lowercased once so every extension test below ignores case: "Notes.MD" counts as
        // Markdown.
        String name = item.name.toLowerCase(Locale.ROOT);
        switch (kind) {
            case Docx:
            case Odt: {
                OfficeDocument document = new OfficeDocument(item.file);
                // The finally closes the document even when parsing throws.
                try {
                    ParseResult result = kind == FileType.Docx ? document.parseDocx() : document.parseOdt();
                    return result.section;
                } finally {
                    document.close();
                }
            }
            case Pptx: {
                OfficeDocument document = new OfficeDocument(item.file);
                try {
                    return (DocSection) ((TaggedHolder) document.parsePptx()).primary;
                } finally {
                    document.close();
                }
            }
            case Rtf:
                return RtfReader.read(FilesKt.readBytes(item.file));
            case Epub: {
                Book book = EpubReader.read(item.file);
                ArrayList parts = new ArrayList();
                // Notes start with the book's footnotes; a chapter note already present is not
                // added again, so each appears once, in first-seen order.
                ArrayList lost = new ArrayList(book.footnotes);
                for (Object chapter : book.chapters) {
                    DocSection part = MarkupParser.parseSection(((Chapter) chapter).element);
                    parts.addAll(part.parts);
                    for (Object note : part.notes) {
                        if (!lost.contains(note)) {
                            lost.add(note);
                        }
                    }
                }
                return new DocSection(parts, lost);
            }
            case Xlsx: {
                ParsedDocument workbook = XlsxReader.readWorkbook(item.file);
                ArrayList unread = new ArrayList();
                if (!workbook.notes.isEmpty()) {
                    // The workbook's notes become one summary line: two parts named a and b give
                    // "2 张表的部件读不出来：a、b".
                    unread.add(workbook.notes.size() + " 张表的部件读不出来：" + String.join("、", workbook.notes));
                }
                return tables(new ParsedDocument(workbook.pages, unread));
            }
            case Ods:
                return tables(SheetReader.read(item));
            // Every kind not handled above falls to the text path.
            default:
                break;
        }
        DecodedText decoded = TextDecoder.decode(FilesKt.readBytes(item.file), null);
        // The encoding note records the decoder's label and whether the source had a BOM.
        notes.add("按 " + decoded.encoding.label + " 读" + (decoded.hasBom ? "（源带 BOM）" : ""));
        // HTML is chosen by kind or by extension, so a ".htm" file read as another kind still
        // parses as HTML.
        if (kind == FileType.Html || name.endsWith(".html") || name.endsWith(".htm") || name.endsWith(".xhtml")) {
            return MarkupParser.parseSection(TreeBuilder.build(HtmlTokenizer.tokenize(decoded.text, new ParseState())).root);
        }
        // Other text goes to MarkdownReader too, with the flag false unless a Markdown extension
        // matched.
        boolean markdown = name.endsWith(".md") || name.endsWith(".markdown") || name.endsWith(".mdown") || name.endsWith(".mkd");
        return MarkdownReader.parse(decoded.text, markdown);
    }

    /** Each sheet as a heading with its name and a table whose first row is the header. */
    public static DocSection tables(ParsedDocument workbook) {
        ArrayList parts = new ArrayList();
        for (Object item : workbook.pages) {
            Sheet sheet = (Sheet) item;
            // A sheet with no rows adds no heading and no table, but its notes are still collected
            // below.
            if (sheet.rows.isEmpty()) {
                continue;
            }
            parts.add(new ParaBlock(new DocPara(List.of(new DocRun(sheet.name, false, false, 126)), "Heading2", 0, 12)));
            parts.add(new ListBlock(sheet.rows, true));
        }
        // Notes are the workbook's own first, then each sheet's in page order.
        ArrayList notes = new ArrayList(workbook.notes);
        for (Object item : workbook.pages) {
            notes.addAll(((Sheet) item).notes);
        }
        return new DocSection(parts, notes);
    }
}
