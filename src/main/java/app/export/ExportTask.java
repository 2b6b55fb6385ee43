/*
 * Runs one of four jobs through the e_2 callback, chosen by kind. Kinds 0 and 1 flatten a Book's
 * chapters into Markdown or plain text. Kind 2 builds a .docx. Each of these writes a temp file
 * from the DocumentExporter in second and returns an EngineOutput named from the WorkItem in
 * first. Any other kind treats first as a PlatformExporter and second as a PDFont, and returns
 * PlatformExporter.measureText for the given text and size.
 */
package app.export;

import com.tom_roush.pdfbox.pdmodel.font.PDFont;

import java.io.File;
import java.util.ArrayList;

import V1.l_2;
import app.download.WorkItem;
import app.media2.MediaUtils;
import book.Book;
import book.Chapter;
import app.zip.ZipResult;
import app.docx.reader.ElementCollector;
import app.office.DocxWriter;
import i2.e_2;
import app.markup.DocSection;
import app.markup.MarkupParser;
import r2.a_2;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ExportTask implements e_2 {
   public final int kind;
   public final Object first;
   public final Object second;

   public ExportTask(Object first, int kind, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object e(Object input, Object extra) {
      switch (this.kind) {
         case 0: {
            Book book = (Book) input;
            ArrayList notes = (ArrayList) extra;
            Intrinsics.checkNotNullParameter(book, "book");
            Intrinsics.checkNotNullParameter(notes, "notes");
            ElementCollector formatter = new ElementCollector(2, notes);
            // Chapters are formatted by the collector and joined with a blank line between them.
            String joinedText = l_2.x0(book.chapters, "\n\n", null, null, formatter, 30);
            // Text that is empty or only whitespace throws IllegalArgumentException before any
            // temp file is created.
            if (StringsKt.isBlank(joinedText)) {
                throw new IllegalArgumentException("这本书的正文都是图片，没有可抽的文字");
            }
            WorkItem workItem = (WorkItem) this.first;
            String outputName = MediaUtils.buildOutputFileName(workItem.name, "Markdown", "md");
            // The temp file comes from the exporter's tempFiles, using the format's extension.
            File outputFile = ((DocumentExporter) this.second).tempFiles.createTempFile("md");
            FilesKt.writeText(outputFile, joinedText, a_2.a);
            // The note is built by buildDocument from the book, the text, a format label and the
            // notes list.
            return new EngineOutput(outputName, outputFile, DocumentExporter.buildDocument(book, joinedText, "Markdown", notes));
         }
         case 1: {
            Book book2 = (Book) input;
            ArrayList notes2 = (ArrayList) extra;
            Intrinsics.checkNotNullParameter(book2, "book");
            Intrinsics.checkNotNullParameter(notes2, "notes");
            // Mode 1 gives the plain-text variant of the same flow as kind 0.
            ElementCollector formatter2 = new ElementCollector(1, notes2);
            String joinedText2 = l_2.x0(book2.chapters, "\n\n", null, null, formatter2, 30);
            if (StringsKt.isBlank(joinedText2)) {
                throw new IllegalArgumentException("这本书的正文都是图片，没有可抽的文字");
            }
            WorkItem workItem2 = (WorkItem) this.first;
            String outputName2 = MediaUtils.buildOutputFileName(workItem2.name, "文字", "txt");
            File outputFile2 = ((DocumentExporter) this.second).tempFiles.createTempFile("txt");
            FilesKt.writeText(outputFile2, joinedText2, a_2.a);
            return new EngineOutput(outputName2, outputFile2, DocumentExporter.buildDocument(book2, joinedText2, "纯文本（没有标记）", notes2));
         }
         case 2: {
            Book book3 = (Book) input;
            ArrayList notes3 = (ArrayList) extra;
            Intrinsics.checkNotNullParameter(book3, "book");
            Intrinsics.checkNotNullParameter(notes3, "notes");
            ArrayList parts = new ArrayList();
            ArrayList chapters = book3.chapters;
            // Chapters are parsed in list order. Each section's notes are appended to the caller's
            // notes list and its parts to parts, so block order follows chapter order.
            for (Chapter chapter : (ArrayList<Chapter>) chapters) {
                DocSection section = MarkupParser.parseSection(chapter.element);
                CollectionsKt.addAll(notes3, section.notes);
                CollectionsKt.addAll(parts, section.parts);
            }
            // No parts at all throws before anything is written.
            if (parts.isEmpty()) {
                throw new IllegalArgumentException("这本书按 spine 没排出任何正文（多半整本都是图片）");
            }
            ArrayList footnotes = book3.footnotes;
            WorkItem workItem3 = (WorkItem) this.first;
            // The source file's lastModified time is passed to the writer along with the combined
            // section.
            ZipResult docxResult = DocxWriter.write(new DocSection(parts, footnotes), workItem3.file.lastModified());
            File outputFile3 = ((DocumentExporter) this.second).tempFiles.createTempFile("docx");
            FilesKt.writeBytes(outputFile3, docxResult.bytes);
            String outputName3 = MediaUtils.buildOutputFileName(workItem3.name, "Word", "docx");
            // The note reads "<chapters> 章 · <parts> 块内容 · " followed by items joined with " · ".
            // For 12 chapters and 340 parts it starts "12 章 · 340 块内容 · ". The items are built by
            // l_2.B0 and C0 from the footnotes, the writer's notes and the collected note titles.
            return new EngineOutput(outputName3, outputFile3, chapters.size() + " 章 · " + parts.size() + " 块内容 · " + l_2.x0(l_2.C0(l_2.B0(footnotes, docxResult.notes), DocumentExporter.collectNoteTitles(notes3)), " · ", null, null, null, 62));
         }
         default: {
            String text = (String) input;
            // The extra argument is unboxed to float; a null or non-Float value throws here.
            float fontSize = (Float) extra;
            Intrinsics.checkNotNullParameter(text, "text");
            ((PlatformExporter) this.first).getClass();
            return PlatformExporter.measureText((PDFont) this.second, text, fontSize);
         }
      }
   }
}
