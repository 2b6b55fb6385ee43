/*
 * Runs one file-conversion job on a single WorkItem. The integer index picks the job, and each job
 * reads its settings from operation after casting it to the ConvertOption subtype that branch
 * expects. Each job reads item.file and writes its result into a temp file from the outputs of the
 * matching exporter or of the module itself. It returns a list of EngineOutput values, each
 * holding a name from MediaUtils.buildOutputFileName, the file and a short detail text built from
 * counts and notes. f builds a fresh task with the same four fields and a new continuation, then
 * calls l at once; l sends any Throwable through rethrow. PDF jobs close the main PDDocument in a
 * finally block and discard close failures, and bad input surfaces as IllegalArgumentException or
 * IllegalStateException with a message meant for the user.
 */
package app.export;

import app.codecs.AudioSupport;
import app.common.Helpers;
import app.common.SheetReader;
import app.convert.CompressGif;
import app.convert.CompressImage;
import app.convert.ConvertImage;
import app.convert.ConvertOption;
import app.convert.ConvertSubtitle;
import app.convert.ConvertTextEncoding;
import app.convert.CropPdfPages;
import app.convert.CsvToHtml;
import app.convert.DecryptPdf;
import app.convert.EncryptPdf;
import app.convert.ExtractPdfImages;
import app.convert.ExtractPdfPages;
import app.convert.GifToImages;
import app.convert.ImageFormat;
import app.convert.InsertBlankPages;
import app.convert.OdsToCsv;
import app.convert.VideoFormat;
import app.convert.PageNumbers;
import app.convert.PdfMetadata;
import app.convert.PdfReorder;
import app.convert.PdfToCsv;
import app.convert.PdfToDocx;
import app.convert.PdfToEpub;
import app.convert.PdfToHtml;
import app.convert.PdfToImages;
import app.convert.PdfToText;
import app.convert.PdfToXlsx;
import app.convert.PdfWatermark;
import app.convert.RemovePdfPages;
import app.convert.RotatePdfPages;
import app.convert.SplitPdfIntoParts;
import app.convert.VideoToImage;
import app.convert.VideoTrim;
import app.download.WorkItem;
import app.fonts.FontHandle;
import app.format.Cue;
import app.format.DecodedText;
import app.format.LineEnding;
import app.format.SubtitleParseException;
import app.format.SubtitleFormat;
import app.format.SubtitleParser;
import app.format.TextDecoder;
import app.format.TextEncoding;
import app.gif.GifDecoder;
import app.gif.GifEncoder;
import app.gif.GifFrame;
import app.gif.GifImage;
import app.html.HtmlPage;
import app.preview.FilePreviews;
import app.markup.DocSection;
import app.markup.EncodeResult;
import app.markup.HtmlWriter;
import app.markup.ListBlock;
import app.media2.MediaUtils;
import app.meta.MetadataPlan;
import app.office.DocxWriter;
import app.docx.reader.FormatMapper;
import app.office.Sheet;
import app.docx.reader.ParsedDocument;
import app.office.XlsxWriter;
import app.document.FileHelpers;
import app.tools.Parsing;
import app.util.Formats;
import app.files.FileType;
import app.zip.ZipResult;
import pdf.pages.PageComparator;
import pdf.pages.PageLabels;
import pdf.pages.PageRangeParser;
import pdf.pages.NamedList;
import pdf.pages.Permission;
import pdf.pages.StampFrame;
import pdf.pages.StampPosition;
import toml.CsvCodec;
import toml.Delimiter;
import toml.StringTable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.encryption.ProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.graphics.PDXObject;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.ResultKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * One instance holds everything a single job needs in final fields, so f can rebuild an equivalent
 * task for a new continuation without extra state; the job itself runs only inside l.
 */
public final class OperationTask extends a2.i_2 implements i2.c_2 {
    /**
     * Chooses the branch in l. Values 0 to 28 each map to one case, and any other value, including
     * 29, reaches the subtitle branch. The value must agree with the runtime type of operation, or
     * the cast at the start of the branch throws ClassCastException.
     */
    public final int index;
    /**
     * Source of the exporters the branches use: pdfs, gifs, videos, texts and sheets, plus the
     * module's own outputs for the image branches. Each of these supplies the createTempFile call
     * that names every result file.
     */
    public final ExportModule context;
    /**
     * The file being converted. Branches read its file, name and size and, in some cases, its kind
     * or displayType().
     */
    public final WorkItem input;
    /**
     * Settings for the job, downcast per branch to subtypes such as PdfToCsv or VideoTrim; no
     * branch assigns to it or its fields.
     */
    public final ConvertOption operation;

    /**
     * Stores the fields. The continuation goes to the superclass together with the constant 1, and
     * nothing runs until l is called.
     */
    public OperationTask(ExportModule context, WorkItem input, ConvertOption operation, Y1.d_2 continuation, int index) {
        super(1, continuation);
        this.index = index;
        this.context = context;
        this.input = input;
        this.operation = operation;
    }

    /**
     * Writes every table found in the PDF as its own CSV file. Tables come from
     * PlatformExporter.findTables with the option's page spec: the result's b field is read as the
     * NamedList tables and its i field as note strings, and those notes are added to every
     * output's detail.
     */
    private Object pdfToCsv(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        PdfToCsv convert = (PdfToCsv) operation;
        WorkItem item = input;
        PDDocument document = pdfs.open(item.file);
        ArrayList outputs;
        try {
            U1.h_2 found = PlatformExporter.findTables(convert.spec, document);
            List tables = (List) found.b;
            List notes = (List) found.i;
            // With no table the job fails outright, and describeNotes turns the findTables notes
            // into the message, so the user sees why detection came up empty.
            if (tables.isEmpty()) {
                String message = PlatformExporter.describeNotes(notes);
                throw new IllegalArgumentException(message.toString());
            }
            outputs = new ArrayList<>(V1.n_2.i0(tables));
            for (NamedList table : (List<NamedList>) tables) {
                ArrayList rows = table.rows;
                // Rows are serialized by CsvCodec with null delimiter and line-ending arguments
                // and the final value 14, then written as text in the r2.a_2.a charset into a
                // fresh temp file per table.
                String csv = CsvCodec.writeDelimitedRows(rows, null, null, 14);
                File file = pdfs.outputs.createTempFile("csv");
                FilesKt.writeText(file, csv, r2.a_2.a);
                // A single table gets an empty suffix, so the output keeps the plain source name.
                // With two or more tables each file takes its table's name as suffix, so the
                // outputs can be told apart.
                String name = MediaUtils.buildOutputFileName(item.name, tables.size() == 1 ? "" : table.name, "csv");
                int rowCount = rows.size();
                Iterator rowIterator = rows.iterator();
                // A table without rows throws NoSuchElementException here, and that ends the whole
                // job instead of skipping only that table.
                if (!rowIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                // Column count is the widest row, not the first: rows of 3, 5 and 4 cells give
                // maxColumns 5.
                int maxColumns = ((List) rowIterator.next()).size();
                while (rowIterator.hasNext()) {
                    int columns = ((List) rowIterator.next()).size();
                    if (maxColumns < columns) {
                        maxColumns = columns;
                    }
                }
                // Detail pieces in order: rows by columns, then the table's source pages formatted
                // from table.children by FormatMapper(24), then every note. Blank pieces are
                // dropped before the final join, so an empty page list or an empty note leaves no
                // stray separator.
                ArrayList parts = V1.l_2.B0(ArraysKt.asList(new String[]{rowCount + " \u884c \u00d7 " + maxColumns + " \u5217",
                        "\u6765\u81ea\u7b2c " + V1.l_2.x0(table.children, "\u3001", null, null, new FormatMapper(24), 30) + " \u9875"}),
                        notes);
                ArrayList shown = new ArrayList<>();
                for (Object part : parts) {
                    if (!StringsKt.isBlank((String) part)) {
                        shown.add(part);
                    }
                }
                String detail = V1.l_2.x0(shown, " \u00b7 ", null, null, null, 62);
                outputs.add(new EngineOutput(name, file, detail));
            }
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return outputs;
    }

    /**
     * Puts every table found in the PDF into one xlsx workbook, one Sheet per NamedList in
     * findTables order, and returns a single output.
     */
    private Object pdfToXlsx(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        PdfToXlsx convert = (PdfToXlsx) operation;
        WorkItem item = input;
        File source = item.file;
        PDDocument document = pdfs.open(source);
        EngineOutput output;
        try {
            U1.h_2 found = PlatformExporter.findTables(convert.spec, document);
            List tables = (List) found.b;
            List notes = (List) found.i;
            // Same empty rule as the CSV job: no tables means no workbook, and the error is built
            // from the notes.
            if (tables.isEmpty()) {
                String message = PlatformExporter.describeNotes(notes);
                throw new IllegalArgumentException(message.toString());
            }
            ArrayList sheets = new ArrayList<>(V1.n_2.i0(tables));
            for (NamedList table : (List<NamedList>) tables) {
                sheets.add(new Sheet(table.name, table.rows));
            }
            // XlsxWriter.write receives the source file's lastModified time along with the sheets,
            // and its bytes are written as-is to a temp xlsx file.
            ZipResult workbook = XlsxWriter.write(sheets, source.lastModified());
            File file = pdfs.outputs.createTempFile("xlsx");
            FilesKt.writeBytes(file, workbook.bytes);
            // Sheet names for the detail are formatted from the tables by FormatMapper(19).
            String sheetNames = V1.l_2.x0(tables, "\u3001", null, null, new FormatMapper(19), 30);
            String name = MediaUtils.buildOutputFileName(item.name, "Excel", "xlsx");
            int tableCount = tables.size();
            // Total rows across all sheets: tables of 10 and 4 rows give a detail reporting 2
            // tables and 14 rows.
            int rowCount = 0;
            for (Object table : tables) {
                rowCount += ((NamedList) table).rows.size();
            }
            // Notes come after the counts and sheet names, and blank pieces are filtered out as in
            // the CSV job.
            ArrayList parts = V1.l_2.B0(ArraysKt.asList(new String[]{tableCount + " \u5f20\u8868 \u00b7 " + rowCount + " \u884c", sheetNames}), notes);
            ArrayList shown = new ArrayList<>();
            for (Object part : parts) {
                if (!StringsKt.isBlank((String) part)) {
                    shown.add(part);
                }
            }
            String detail = V1.l_2.x0(shown, " \u00b7 ", null, null, null, 62);
            output = new EngineOutput(name, file, detail);
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Re-encodes an image either once at a fixed quality or, when targetBytes is set, at the
     * highest quality that fits the byte target. If even the lowest quality is too big, it shrinks
     * the picture to three quarters and tries again. The source bitmap is first capped to maxEdge
     * by FilePreviews.scaleDown.
     */
    private Object compressImage(Object state) {
        ResultKt.throwOnFailure(state);
        ExportModule module = context;
        CompressImage convert = (CompressImage) operation;
        WorkItem item = input;
        Bitmap bitmap = FilePreviews.scaleDown(FilePreviews.decodeBitmap(item.file), convert.maxEdge);
        String fileName = item.name;
        ImageFormat format = convert.format;
        Long target = convert.targetBytes;
        EngineOutput output;
        // Without a target the quality setting is used once, and the detail compares the new size
        // with the original item.size.
        if (target == null) {
            byte[] bytes = FilePreviews.encodeBitmap(bitmap, format, convert.quality);
            String extension = format.extension;
            File file = module.outputs.createTempFile(extension);
            FilesKt.writeBytes(file, bytes);
            bitmap.recycle();
            output = new EngineOutput(MediaUtils.buildOutputFileName(fileName, "\u538b\u7f29", extension), file,
                    Formats.size(bytes.length) + "\uff08\u539f " + Formats.size(item.size) + "\uff09");
        } else {
            // side is the longest edge the next attempt should have. It starts at the capped
            // bitmap's longest edge, so the first pass encodes without resizing.
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            byte[] found = null;
            // Attempts stop at the first size where some quality fits, or once side drops below
            // 320. A bitmap whose longest edge is already under 320 skips the loop and goes
            // straight to the fallback encode.
            while (found == null && side >= 320) {
                if (side != Math.max(bitmap.getWidth(), bitmap.getHeight())) {
                    // The factor is relative to the current bitmap, which earlier passes may
                    // already have shrunk, so side always names an absolute edge length.
                    float factor = (float) side / Math.max(bitmap.getWidth(), bitmap.getHeight());
                    Matrix matrix = new Matrix();
                    matrix.postScale(factor, factor);
                    Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                            true);
                    // Bitmap.createBitmap may hand back the same object. The old bitmap is
                    // recycled only when a new one was made, so the bitmap still in use is never
                    // freed.
                    if (scaled != bitmap) {
                        bitmap.recycle();
                    }
                    bitmap = scaled;
                }
                long limit = target;
                // binary search for the highest quality that still fits the target size
                int high = 100;
                int low = 1;
                byte[] best = null;
                // Search over quality 1 to 100. Each encode at or under the limit moves low up and
                // keeps its bytes, and each larger one moves high down. For example, 50 fits, 75
                // fits, 88 is too big, then 81 is tried, and so on until low passes high. best
                // then holds the encode at the last fitting quality. This relies on output size
                // growing with quality.
                while (low <= high) {
                    int quality = (low + high) / 2;
                    byte[] attempt = FilePreviews.encodeBitmap(bitmap, format, quality);
                    if (attempt.length <= limit) {
                        low = quality + 1;
                        best = attempt;
                        continue;
                    }
                    high = quality - 1;
                }
                // A hit ends the outer loop through found, and the continue skips the shrink step.
                if (best != null) {
                    found = best;
                    continue;
                }
                // No quality fit at this size, so the edge shrinks to three quarters: 4000 becomes
                // 3000, then 2250, then about 1688, and so on until it falls below 320.
                side = Formats.roundToInt(side * 0.75F);
            }
            // If no size produced a fitting encode, the last bitmap is encoded at quality 30, and
            // that result is written whatever its size.
            byte[] bytes = found == null ? FilePreviews.encodeBitmap(bitmap, format, 30) : found;
            bitmap.recycle();
            String name = MediaUtils.buildOutputFileName(fileName, "\u538b\u7f29", format.extension);
            String extension = format.extension;
            File file = module.outputs.createTempFile(extension);
            FilesKt.writeBytes(file, bytes);
            // The detail shows the achieved size next to the target taken from targetBytes.
            String detail = Formats.size(bytes.length) + " \u2264 \u76ee\u6807 " + Formats.size(target);
            output = new EngineOutput(name, file, detail);
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Stamps a page-number label onto each chosen page and saves a copy. A blank spec means every
     * index from Helpers.until(0, pageCount); otherwise PageRangeParser expands the spec against
     * the page count into zero-based indices.
     */
    private Object addPageNumbers(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        PageNumbers convert = (PageNumbers) operation;
        WorkItem item = input;
        int style = convert.style;
        PDDocument document = pdfs.open(item.file);
        FontHandle font = null;
        try {
            int pageCount = document.getNumberOfPages();
            String spec = convert.spec;
            List pages;
            if (StringsKt.isBlank(spec)) {
                pages = CollectionsKt.toList(Helpers.until(0, pageCount));
            } else {
                pages = PageRangeParser.expandPages(pageCount, PageRangeParser.parse(spec));
            }
            // A spec that selects nothing fails before any font is loaded.
            if (pages.isEmpty()) {
                throw new IllegalArgumentException("\u6ca1\u6709\u9875\u53ef\u52a0\u9875\u7801");
            }
            // The label of the first chosen page is formatted once and passed to pdfs.loadFont.
            // That is the only text the font is chosen from, and the same font then draws every
            // later label.
            int firstPage = ((Number) CollectionsKt.first(pages)).intValue();
            int offset = convert.firstNumber;
            font = pdfs.loadFont(PageLabels.format(firstPage + offset, pageCount, style), document);
            StampPosition position = convert.spot;
            for (Object entry : pages) {
                int pageIndex = ((Number) entry).intValue();
                // The label value is offset plus the zero-based index, formatted by PageLabels
                // with pageCount and style. With firstNumber 1, index 0 gets 1 and index 4 gets 5,
                // and skipped pages do not shift the numbers of the others.
                String label = PageLabels.format(offset + pageIndex, pageCount, style);
                PDPage page = document.getPage(pageIndex);
                // AtSpot places the label at convert.spot with the configured margin. The last
                // three arguments sit in the places the watermark call fills with gray, opacity
                // and angle, here 0.15, 1.0 and 0.0.
                PlatformExporter.drawText(document, page, (PDFont) font.font, convert.fontSize, label,
                        new AtSpot(position, convert.margin), 0.15F, 1.0F, 0.0F);
            }
            File file = pdfs.outputs.createTempFile("pdf");
            document.save(file);
            // When only some pages were stamped, the detail says how many were left alone: 10
            // pages with 7 stamped reports 3.
            String untouched = pages.size() == pageCount ? ""
                    : "\uff0c\u5176\u4f59 " + (pageCount - pages.size()) + " \u9875\u6ca1\u52a8";
            String name = MediaUtils.buildOutputFileName(item.name, "\u9875\u7801", "pdf");
            // The sample label in the detail is recomputed from the first chosen page, so it
            // matches the text used to load the font.
            String detail = "\u76d6\u4e86 " + pages.size() + " \u9875\uff0c\u5f62\u5982\u300c"
                    + PageLabels.format(offset + ((Number) CollectionsKt.first(pages)).intValue(), pageCount, style)
                    + "\u300d\uff0c\u4f4d\u7f6e " + position.label + untouched;
            return CollectionsKt.listOf(new EngineOutput(name, file, detail));
        } finally {
            // The font handle is released before the document closes, and only if loading got that
            // far; an empty page list throws before font is assigned.
            if (font != null) {
                font.release();
            }
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Tiles a text watermark over each chosen page. The grid of columns by rows cells lies on the
     * page's visible frame, and the font size is fitted to one cell. The trimmed text must not be
     * empty.
     */
    private Object addWatermark(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        PdfWatermark convert = (PdfWatermark) operation;
        WorkItem item = input;
        String text = StringsKt.trim(convert.text).toString();
        if (text.length() <= 0) {
            throw new IllegalArgumentException("\u5148\u5199\u8981\u76d6\u7684\u5b57");
        }
        PDDocument document = pdfs.open(item.file);
        FontHandle font = null;
        try {
            int pageCount = document.getNumberOfPages();
            String spec = convert.spec;
            List pages;
            if (StringsKt.isBlank(spec)) {
                pages = CollectionsKt.toList(Helpers.until(0, pageCount));
            } else {
                pages = PageRangeParser.expandPages(pageCount, PageRangeParser.parse(spec));
            }
            if (pages.isEmpty()) {
                throw new IllegalArgumentException("\u6ca1\u6709\u9875\u53ef\u76d6\u6c34\u5370");
            }
            // The font is chosen from the whole watermark text, not from a sample.
            font = pdfs.loadFont(text, document);
            // Grid size is held to 1 to 12 each way, opacity to 3 to 100 percent and gray to 0 to
            // 95 percent, and the last two become fractions. An opacityPercent of 0 becomes 0.03,
            // and a grayPercent of 100 becomes 0.95.
            int columns = Helpers.coerceIn(convert.columns, 1, 12);
            int rows = Helpers.coerceIn(convert.rows, 1, 12);
            float opacity = Helpers.coerceIn(convert.opacityPercent, 3, 100) / 100.0F;
            float gray = Helpers.coerceIn(convert.grayPercent, 0, 95) / 100.0F;
            float angle = convert.tilt;
            for (Object entry : pages) {
                PDPage page = document.getPage(((Number) entry).intValue());
                PDRectangle cropBox = page.getCropBox();
                float width = cropBox.getWidth();
                float height = cropBox.getHeight();
                // Rotation is folded into 0 to 359 so that negative and large values work: -90
                // becomes 270 and 450 becomes 90. Values other than 90, 180 and 270 after folding
                // use the unrotated frame.
                int rotation = (page.getRotation() % 360 + 360) % 360;
                // the visible frame of the page, taking its rotation into account
                StampFrame frame;
                // For 90 and 270 the frame's last two values take the crop box height and width in
                // swapped order, so later layout works in the orientation the page is shown in.
                // The first three values differ per rotation.
                if (rotation == 90) {
                    frame = new StampFrame(width, 0.0F, 90.0F, height, width);
                } else if (rotation == 180) {
                    frame = new StampFrame(width, height, 180.0F, width, height);
                } else if (rotation == 270) {
                    frame = new StampFrame(0.0F, height, -90.0F, height, width);
                } else {
                    frame = new StampFrame(0.0F, 0.0F, 0.0F, width, height);
                }
                float frameHeight = frame.height;
                float frameWidth = frame.width;
                // Cell width uses at least 1 point of frame width. maxTextWidth is 90% of a cell,
                // and maxFontSize is 80% of a row's height. A 595 by 842 frame with 3 columns and
                // 4 rows gives cells about 198 wide, maxTextWidth about 178.5 and maxFontSize
                // about 168.4.
                float cellWidth = Helpers.coerceAtLeast(frameWidth, 1.0F) / Helpers.coerceIn(columns, 1, 12);
                float maxTextWidth = Helpers.coerceIn(0.9F, 0.1F, 1.0F) * cellWidth;
                float maxFontSize = frameHeight / rows * 0.8F;
                // CJK characters count as a full em, everything else as roughly half
                double units = 0.0;
                for (int i = 0; i < text.length(); i++) {
                    units += (double) (text.charAt(i) >= '\u2e80' ? 1.0F : 0.55F);
                }
                // Continuing the example, DRAFT counts 5 × 0.55 = 2.75 units, so 178.5 / 2.75
                // gives about 64.9 points. That lies inside 6 to 168.4 and is used as it is.
                float textUnits = (float) units;
                float fontSize = 6.0F;
                // Font size never goes below 6 points. The upper bound is also raised to 6 when
                // rows leave less room than that, so coerceIn always gets a valid range.
                if (!(textUnits <= 0.0F) && !(maxTextWidth <= 0.0F)) {
                    fontSize = Helpers.coerceIn(maxTextWidth / textUnits, 6.0F, Helpers.coerceAtLeast(maxFontSize, 6.0F));
                }
                // Parsing.grid yields one entry per cell, and each entry's b and i fields are read
                // as the x and y passed to InMiddle. The same text, size, gray, opacity and tilt
                // are drawn at every point.
                for (Object cell : Parsing.grid(frameWidth, frameHeight, columns, rows)) {
                    U1.h_2 point = (U1.h_2) cell;
                    float x = ((Number) point.b).floatValue();
                    float y = ((Number) point.i).floatValue();
                    PlatformExporter.drawText(document, page, (PDFont) font.font, fontSize, text, new InMiddle(x, y),
                            gray, opacity, angle);
                }
            }
            File file = pdfs.outputs.createTempFile("pdf");
            document.save(file);
            // The detail tells a single centred block (one column and one row) apart from a tiled
            // grid, and shows the clamped opacity rounded back to a percentage.
            String layout = columns * rows == 1 ? "\u5c45\u4e2d\u4e00\u5757"
                    : "\u6bcf\u9875\u5e73\u94fa " + columns + "x" + rows;
            return CollectionsKt.listOf(new EngineOutput(MediaUtils.buildOutputFileName(item.name, "\u6c34\u5370", "pdf"), file,
                    "\u300c" + text + "\u300d" + layout + "\uff0c" + Formats.roundToInt(opacity * 100)
                    + "% \u4e0d\u900f\u660e\u3001\u503e\u659c " + angle + "\u00b0\uff0c\u76d6\u4e86 "
                    + pages.size() + " \u9875"));
        } finally {
            if (font != null) {
                font.release();
            }
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Renders each PDF page to a bitmap with the platform PdfRenderer and encodes it in the chosen
     * image format. Each page becomes one output named by its 1-based page number, and the bitmap
     * size is the page size times scale.
     */
    private Object pdfToImages(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        PdfToImages convert = (PdfToImages) operation;
        float scale = convert.scale;
        WorkItem item = input;
        ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(item.file, 268435456);
        Object opened;
        try {
            // If the renderer cannot be created, opened holds a failure from
            // ResultKt.createFailure instead of an exception being thrown. The check on
            // U1.k_2.a(opened) below then separates the success path from the error path.
            opened = new PdfRenderer(descriptor);
        } catch (Throwable e) {
            opened = ResultKt.createFailure(e);
        }
        if (U1.k_2.a(opened) == null) {
            PdfRenderer renderer = (PdfRenderer) opened;
            ArrayList outputs = new ArrayList<>();
            try {
                int pageCount = renderer.getPageCount();
                int i = 0;
                while (i < pageCount) {
                    PdfRenderer.Page page = renderer.openPage(i);
                    Throwable pageError = null;
                    try {
                        // Pixel size is the page size times scale, truncated, and at least 1: a
                        // 595 by 842 page at scale 2 gives 1190 by 1684.
                        int width = (int) (page.getWidth() * scale);
                        if (width < 1) {
                            width = 1;
                        }
                        int height = (int) (page.getHeight() * scale);
                        if (height < 1) {
                            height = 1;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // The bitmap is filled with one opaque color before rendering. A new
                        // ARGB_8888 bitmap starts transparent, so areas the page does not paint
                        // would otherwise stay transparent in the output.
                        new Canvas(bitmap).drawColor(-1);
                        page.render(bitmap, null, null, 1);
                        ImageFormat format = convert.format;
                        String extension = format.extension;
                        byte[] bytes = FilePreviews.encodeBitmap(bitmap, format, convert.quality);
                        bitmap.recycle();
                        String fileName = item.name;
                        // i is advanced before the name is built, so the label is 1-based: index 0
                        // is named as page 1.
                        i++;
                        String name = MediaUtils.buildOutputFileName(fileName, "\u7b2c" + i + "\u9875", extension);
                        File file = pdfs.outputs.createTempFile(extension);
                        FilesKt.writeBytes(file, bytes);
                        outputs.add(new EngineOutput(name, file, null));
                    } catch (Throwable e) {
                        pageError = e;
                        throw e;
                    } finally {
                        // Each page is closed before the next one opens. closeFinally adds a close
                        // error to pageError as suppressed instead of hiding the first error.
                        AutoCloseableKt.closeFinally(page, pageError);
                    }
                }
            } finally {
                // The renderer closes before the descriptor it reads from, and errors from both
                // closes are dropped.
                try {
                    renderer.close();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                try {
                    descriptor.close();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            return outputs;
        }
        // Error path: the renderer never existed, so only the descriptor is closed before the
        // user-facing error is thrown.
        try {
            descriptor.close();
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        throw new IllegalArgumentException("\u8fd9\u4efd PDF \u6253\u4e0d\u5f00\uff1a\u7cfb\u7edf\u89e3\u7801\u5668\u4e0d\u8ba4\u5b83\uff08\u53ef\u80fd\u52a0\u5bc6\u6216\u5df2\u635f\u574f\uff09");
    }

    /**
     * Rewrites or clears the PDF's document information dictionary without touching pages. It
     * first builds a MetadataPlan from the options: fields to set, keys to clear, keys to keep,
     * whether to stamp the modification time, and notes. A plan that changes nothing is refused.
     * Otherwise it loads the file, records what was present, applies clears, then updates, then
     * the optional stamp, and saves a copy whose detail reports what changed.
     */
    private Object editMetadata(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        U1.h_2[] entries = new U1.h_2[6];
        PdfMetadata convert = (PdfMetadata) operation;
        WorkItem item = input;
        // now is read once, so the stamped time and the now > 0 check use the same value.
        long now = System.currentTimeMillis();
        entries[0] = new U1.h_2("Title", convert.title);
        entries[1] = new U1.h_2("Author", convert.author);
        entries[2] = new U1.h_2("Subject", convert.subject);
        entries[3] = new U1.h_2("Keywords", convert.keywords);
        entries[4] = new U1.h_2("Creator", convert.creator);
        entries[5] = new U1.h_2("Producer", convert.producer);
        // entered is looked up by the field name of each PdfMetadata.infoKeys entry, so options
        // not named there are never written.
        LinkedHashMap entered = V1.y_2.c0(entries);
        String mode = convert.mode;
        ArrayList notes = new ArrayList<>();
        ArrayList updates = new ArrayList<>();
        ArrayList clearKeys = new ArrayList<>();
        // mode picks the branch: clear and clear-standard take the clearing branch, and every
        // other value takes the editing branch.
        boolean clearAll = mode.equals("clear");
        List none = V1.t_2.b;
        Iterable standardKeys = pdf.pages.PdfMetadata.infoKeys;
        String unchanged = "";
        boolean stampTime = convert.stampNow;
        MetadataPlan plan;
        if (!clearAll && !mode.equals("clear-standard")) {
            for (U1.h_2 key : (Iterable<U1.h_2>) standardKeys) {
                String field = (String) key.b;
                String label = (String) key.i;
                // A missing or blank entry is skipped, so the editing branch never erases a field;
                // it only overwrites the fields that were given a value.
                String value = (String) entered.get(field);
                if (value == null) {
                    value = "";
                }
                String trimmed = StringsKt.trim(value).toString();
                if (trimmed.length() != 0) {
                    // Values are trimmed and capped at 400 characters. A 450-character title is
                    // written as its first 400, and a note reports the original length.
                    if (trimmed.length() > 400) {
                        String shortened = StringsKt.take(trimmed, 400);
                        updates.add(new U1.h_2(field, shortened));
                        notes.add("\u300c" + label + "\u300d\u6709 " + trimmed.length()
                                + " \u4e2a\u5b57\uff0c\u592a\u957f\u7684\u90a3\u622a\u6ca1\u5199\u8fdb\u53bb\uff08\u6700\u591a\u7559 400\uff09");
                    } else {
                        updates.add(new U1.h_2(field, trimmed));
                    }
                }
            }
            // An edit with no values and no stamp gets a note here. Because clearKeys is still
            // empty, the plan is then rejected below.
            if (updates.isEmpty() && !stampTime) {
                notes.add("\u6ca1\u586b\u8981\u6539\u7684\u5b57\u6bb5\uff0c\u4e5f\u6ca1\u52fe\u76d6\u65f6\u95f4\uff1a\u8fd9\u4efd\u539f\u6837\u4e0d\u52a8");
            }
            if (!updates.isEmpty()) {
                notes.add("\u6539\u5199 " + updates.size() + " \u9879\uff1a"
                        + V1.l_2.x0(updates, "\u3001", null, null, new FormatMapper(4), 30));
            }
            // The stamp is kept only when the clock reads a positive time. The editing plan never
            // clears keys and keeps no extra keys.
            plan = new MetadataPlan(updates, clearKeys, none, stampTime && now > 0L, notes);
        } else {
            // Clearing always targets every standard key. Date keys are added unless keepDates is
            // set, and mode clear adds the wildcard *, which later removes every remaining key
            // except the kept ones.
            for (U1.h_2 key : (Iterable<U1.h_2>) standardKeys) {
                clearKeys.add((String) key.b);
            }
            Iterable dateKeys = pdf.pages.PdfMetadata.dateKeys;
            boolean keepDates = convert.keepDates;
            if (!keepDates) {
                for (U1.h_2 key : (Iterable<U1.h_2>) dateKeys) {
                    clearKeys.add((String) key.b);
                }
            }
            if (mode.equals("clear")) {
                clearKeys.add("*");
            }
            if (mode.equals("clear-standard")) {
                notes.add("\u6587\u4ef6\u91cc\u81ea\u5df1\u52a0\u7684\u5b57\u6bb5\uff08\u5982 Company\uff09\u7559\u7740\uff1a\u8981\u4e00\u8d77\u6e05\u5c31\u9009\u6e05\u9664\u5168\u90e8");
            }
            if (keepDates) {
                notes.add("\u4e24\u4e2a\u65e5\u671f\u7559\u7740\u4e86\uff08\u65e5\u671f\u672c\u8eab\u4e5f\u7b97\u8eab\u4efd\u4fe1\u606f\uff0c\u8981\u4e00\u8d77\u6e05\u5c31\u6362\u56de\u9ed8\u8ba4\uff09");
            }
            if (stampTime) {
                notes.add("\u6e05\u9664\u6a21\u5f0f\u4e0b\u4e0d\u53e6\u76d6\u4fee\u6539\u65f6\u95f4\uff08\u521a\u5220\u6389\u7684\u4e1c\u897f\u522b\u518d\u5199\u56de\u53bb\uff09");
            }
            // keepKeys matters only for the * wildcard: with keepDates set, the date keys survive
            // the sweep that removes all other keys.
            List keepKeys;
            if (keepDates) {
                ArrayList dateNames = new ArrayList<>(V1.n_2.i0(dateKeys));
                for (U1.h_2 key : (Iterable<U1.h_2>) dateKeys) {
                    dateNames.add((String) key.b);
                }
                keepKeys = dateNames;
            } else {
                keepKeys = none;
            }
            // A clearing plan never stamps a time, whatever stampNow says, and a note explains
            // this when stampNow was set.
            plan = new MetadataPlan(updates, clearKeys, keepKeys, false, notes);
        }
        ArrayList planUpdates = (ArrayList) plan.updates;
        boolean nothingToSet = planUpdates.isEmpty();
        ArrayList planNotes = (ArrayList) plan.notes;
        ArrayList planClear = (ArrayList) plan.clearKeys;
        boolean planStamp = plan.stampTime;
        // With nothing to set, clear or stamp, the notes plus a final fallback message become the
        // error, so the file is never opened.
        if (nothingToSet && planClear.isEmpty() && !planStamp) {
            String message = V1.l_2.x0(V1.l_2.C0(planNotes, "\u6ca1\u4ec0\u4e48\u8981\u6539\u7684"), " \u00b7 ", null, null, null,
                    62);
            throw new IllegalArgumentException(message.toString());
        }
        // setupTempFileOnly makes PDFBox buffer the document in temp files instead of main memory.
        // The file is loaded here directly, not through pdfs.open.
        MemoryUsageSetting setting = MemoryUsageSetting.setupTempFileOnly();
        PDDocument document = PDDocument.load(item.file, setting);
        EngineOutput output;
        try {
            // Encrypted input is rejected before any change, and the message points the user to
            // the password-removal job.
            if (document.isEncrypted()) {
                throw new IllegalArgumentException("\u8fd9\u4efd PDF \u5e26\u53e3\u4ee4\uff0c\u5148\u7528\u300c\u53bb\u6389\u5bc6\u7801\u300d\u51fa\u4e00\u4efd\u660e\u6587\u526f\u672c\u518d\u6765\u6539\u5c5e\u6027");
            }
            PDDocumentInformation existingInformation = document.getDocumentInformation();
            PDDocumentInformation information = existingInformation == null ? new PDDocumentInformation()
                    : existingInformation;
            // Snapshot of the standard values already present, stored as label and value. It is
            // used only to report which fields were actually cleared, and read errors or blank
            // values count as absent.
            ArrayList standardBefore = new ArrayList<>();
            for (U1.h_2 key : (Iterable<U1.h_2>) pdf.pages.PdfMetadata.infoKeys) {
                String field = (String) key.b;
                String label = (String) key.i;
                Object read;
                try {
                    read = information.getCustomMetadataValue(field);
                } catch (Throwable e) {
                    read = ResultKt.createFailure(e);
                }
                if (read instanceof kotlin.Result.Failure) {
                    read = null;
                }
                String value = (String) read;
                if (value != null && StringsKt.isBlank(value)) {
                    value = null;
                }
                if (value != null) {
                    standardBefore.add(new U1.h_2(label, value));
                }
            }
            ArrayList datesBefore = new ArrayList<>();
            for (U1.h_2 key : (Iterable<U1.h_2>) pdf.pages.PdfMetadata.dateKeys) {
                String field = (String) key.b;
                String label = (String) key.i;
                Object read;
                try {
                    read = information.getCustomMetadataValue(field);
                } catch (Throwable e) {
                    read = ResultKt.createFailure(e);
                }
                if (read instanceof kotlin.Result.Failure) {
                    read = null;
                }
                String value = (String) read;
                if (value != null && StringsKt.isBlank(value)) {
                    value = null;
                }
                if (value != null) {
                    // Dates go into the snapshot after PdfMetadata.normalizePdfDate.
                    datesBefore.add(new U1.h_2(label, pdf.pages.PdfMetadata.normalizePdfDate(value)));
                }
            }
            ArrayList existing = V1.l_2.B0(standardBefore, datesBefore);
            // CreationDate and ModDate go through their typed setters. * removes every key from
            // getMetadataKeys() that plan.keepKeys does not list, and falls back to an empty list
            // if the key set cannot be read. Any other key is set to null by name.
            for (String key : (ArrayList<String>) planClear) {
                if (key.equals("CreationDate")) {
                    information.setCreationDate(null);
                } else if (key.equals("*")) {
                    Object keys;
                    try {
                        Set<String> metadataKeys = information.getMetadataKeys();
                        // keys is a list copied from the key set before any key is removed.
                        keys = CollectionsKt.toList((Iterable) metadataKeys);
                    } catch (Throwable e) {
                        keys = ResultKt.createFailure(e);
                    }
                    if (keys instanceof kotlin.Result.Failure) {
                        keys = none;
                    }
                    ArrayList removable = new ArrayList<>();
                    for (Object name : (List) keys) {
                        if (!((List) plan.keepKeys).contains((String) name)) {
                            removable.add(name);
                        }
                    }
                    for (String name : (ArrayList<String>) removable) {
                        information.setCustomMetadataValue(name, null);
                    }
                } else if (key.equals("ModDate")) {
                    information.setModificationDate(null);
                } else {
                    information.setCustomMetadataValue(key, null);
                }
            }
            // Updates run after the clears, so a key that is both cleared and updated ends up with
            // the new value.
            for (U1.h_2 update : (ArrayList<U1.h_2>) planUpdates) {
                information.setCustomMetadataValue((String) update.b, (String) update.i);
            }
            // The stamp writes now as the modification date through a Calendar in the default time
            // zone.
            if (planStamp) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(now);
                information.setModificationDate(calendar);
            }
            // A newly created information object is attached here; an existing one was edited in
            // place.
            document.setDocumentInformation(information);
            File file = pdfs.outputs.createTempFile("pdf");
            document.save(file);
            ArrayList details = new ArrayList<>(planNotes);
            // Cleared fields are the snapshot entries whose label equals PdfMetadata.getLabelFor
            // of some cleared key. When the file had none of them, a note says there was nothing
            // to clear.
            if (!planClear.isEmpty()) {
                ArrayList cleared = new ArrayList<>();
                for (Object entry : existing) {
                    String label = (String) ((U1.h_2) entry).b;
                    if (planClear.isEmpty()) {
                        continue;
                    }
                    for (String key : (ArrayList<String>) planClear) {
                        if (Intrinsics.areEqual(pdf.pages.PdfMetadata.getLabelFor(key), label)) {
                            cleared.add(entry);
                            break;
                        }
                    }
                }
                details.add(cleared.isEmpty() ? "\u539f\u672c\u5c31\u6ca1\u6709\u53ef\u6e05\u7684\u5c5e\u6027"
                        : "\u6e05\u6389\u4e86 " + cleared.size() + " \u9879\uff1a"
                        + V1.l_2.x0(cleared, "\u3001", null, null, new FormatMapper(21), 30));
            }
            details.add(planStamp ? "\u4fee\u6539\u65f6\u95f4\u5df2\u76d6\u6210\u73b0\u5728" : unchanged);
            // Entries matched by FormatMapper(22) are removed after the stamp note has been added.
            CollectionsKt.removeAll(details, new FormatMapper(22));
            // The page count goes last, together with a note that content and images were not
            // re-encoded.
            details.add(document.getNumberOfPages()
                    + " \u9875\u4e0d\u53d8 \u00b7 \u6b63\u6587\u4e0e\u56fe\u7247\u6ca1\u91cd\u65b0\u7f16\u7801");
            // Output names use one suffix for mode edit and another for every other mode.
            output = new EngineOutput(MediaUtils.buildOutputFileName(item.name, mode.equals("edit") ? "\u6539\u5c5e\u6027" : "\u6e05\u5c5e\u6027", "pdf"), file,
                    V1.l_2.x0(details, " \u00b7 ", null, null, null, 62));
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Password-protects the PDF with PDFBox standard security, 128-bit keys and AES preferred,
     * after mapping the permission set onto an AccessPermission. When a user password is set, it
     * then reloads the saved copy to confirm that a password is really required.
     */
    private Object encryptPdf(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        EncryptPdf convert = (EncryptPdf) operation;
        WorkItem item = input;
        String userPassword = convert.userPassword;
        String ownerPassword = convert.ownerPassword;
        Set permissions = convert.granted;
        // Formats.checkPasswords checks the password pair and the permissions before any file
        // work. A non-null result is the user-facing reason and is thrown as
        // IllegalStateException.
        String problem = Formats.checkPasswords(userPassword, ownerPassword, permissions);
        if (problem != null) {
            throw new IllegalStateException(problem.toString());
        }
        PDDocument document = pdfs.open(item.file);
        EngineOutput output;
        try {
            // Input that is already encrypted is refused, not protected a second time.
            if (document.isEncrypted()) {
                throw new IllegalArgumentException("\u8fd9\u4efd PDF \u5df2\u7ecf\u5e26\u5bc6\u7801\u4e86\uff0c\u5148\u53bb\u5bc6\u7801\u518d\u52a0\u65b0\u7684");
            }
            AccessPermission permission = new AccessPermission();
            // Print maps to printing, Copy to content extraction, Modify to both modification and
            // annotation changes, and FillForms to form filling. Each of these five flags is set
            // from whether its permission is in the set; other AccessPermission flags keep their
            // defaults.
            permission.setCanPrint(permissions.contains(Permission.Print));
            permission.setCanExtractContent(permissions.contains(Permission.Copy));
            Permission modify = Permission.Modify;
            permission.setCanModify(permissions.contains(modify));
            permission.setCanModifyAnnotations(permissions.contains(modify));
            permission.setCanFillInForm(permissions.contains(Permission.FillForms));
            // A blank owner password falls back to the user password, so the owner password is
            // blank only when both are blank.
            ProtectionPolicy policy = new StandardProtectionPolicy(StringsKt.isBlank(ownerPassword) ? userPassword : ownerPassword,
                    userPassword, permission);
            policy.setEncryptionKeyLength(128);
            policy.setPreferAES(true);
            document.protect(policy);
            File file = pdfs.outputs.createTempFile("pdf");
            document.save(file);
            if (!StringsKt.isBlank(userPassword)) {
                // opening without a password must fail now
                Object check;
                // A plain load that succeeds leaves check as U1.o_2.a and fails the job. Only a
                // load failure counts as proof that the password is required.
                try {
                    CloseableKt.closeFinally(PDDocument.load(file, pdfs.memory()), null);
                    check = U1.o_2.a;
                } catch (Throwable e) {
                    check = ResultKt.createFailure(e);
                }
                if (!(check instanceof kotlin.Result.Failure)) {
                    throw new IllegalArgumentException("\u52a0\u5bc6\u6ca1\u751f\u6548\uff1a\u4e0d\u8bbe\u5bc6\u7801\u4ecd\u7136\u6253\u5f97\u5f00");
                }
            }
            // The detail says whether opening needs a password and lists the permissions through
            // Formats.describePermissions. The page count is read after saving.
            String access = StringsKt.isBlank(userPassword) ? "\u4e0d\u7528\u5bc6\u7801\u5c31\u80fd\u6253\u5f00"
                    : "\u8981\u6253\u5f00\u5bc6\u7801";
            output = new EngineOutput(MediaUtils.buildOutputFileName(item.name, "\u52a0\u5bc6", "pdf"), file,
                    access + " \u00b7 " + Formats.describePermissions(permissions) + " \u00b7 " + document.getNumberOfPages() + " \u9875");
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Removes password security from a PDF opened with the given password and saves a copy. It
     * then reloads the copy without any password to confirm that the protection is gone. Load
     * failures become one of three user messages.
     */
    private Object decryptPdf(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        DecryptPdf convert = (DecryptPdf) operation;
        WorkItem item = input;
        File source = item.file;
        String password = convert.password;
        Object loaded;
        try {
            // Loading is wrapped, so a wrong password or a damaged file comes back as a failure
            // value instead of escaping. U1.k_2.a(loaded) then gives the error to examine, or
            // null.
            loaded = PDDocument.load(source, password, pdfs.memory());
        } catch (Throwable e) {
            loaded = ResultKt.createFailure(e);
        }
        Throwable error = U1.k_2.a(loaded);
        if (error == null) {
            PDDocument document = (PDDocument) loaded;
            try {
                // A file that opened but is not encrypted is rejected, since there is nothing to
                // remove.
                if (!document.isEncrypted()) {
                    throw new IllegalArgumentException("\u8fd9\u4efd PDF \u672c\u6765\u5c31\u6ca1\u6709\u5bc6\u7801\uff0c\u4e0d\u7528\u53bb");
                }
                document.setAllSecurityToBeRemoved(true);
                File file = pdfs.outputs.createTempFile("pdf");
                document.save(file);
                // reopen the result to make sure it no longer needs a password
                Object stillEncrypted;
                // The reload uses no password. A failed load and a file that still reports
                // encryption both mean the removal did not take, so a failure is treated the same
                // as true below.
                try {
                    PDDocument reloaded = PDDocument.load(file, pdfs.memory());
                    Throwable closeCause = null;
                    boolean encrypted;
                    try {
                        encrypted = reloaded.isEncrypted();
                    } catch (Throwable e) {
                        closeCause = e;
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(reloaded, closeCause);
                    }
                    stillEncrypted = encrypted;
                } catch (Throwable e) {
                    stillEncrypted = ResultKt.createFailure(e);
                }
                Boolean failed = Boolean.TRUE;
                if ((Boolean) (stillEncrypted instanceof kotlin.Result.Failure ? failed : stillEncrypted)) {
                    throw new IllegalArgumentException("\u89e3\u9664\u5bc6\u7801\u6ca1\u751f\u6548\uff0c\u4ea7\u7269\u4ecd\u7136\u8981\u5bc6\u7801\u624d\u80fd\u6253\u5f00");
                }
                String name = MediaUtils.buildOutputFileName(item.name, "\u53bb\u5bc6\u7801", "pdf");
                String detail = document.getNumberOfPages()
                        + " \u9875 \u00b7 \u5df2\u4e0d\u5e26\u5bc6\u7801\u4fdd\u62a4";
                return CollectionsKt.listOf(new EngineOutput(name, file, detail));
            } finally {
                try {
                    document.close();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        }
        boolean wrongPassword = false;
        // The error is walked through the sequence that FormatMapper(26) generates from it. An
        // InvalidPasswordException anywhere in that sequence marks a password problem rather than
        // a damaged file.
        Iterator causes = SequencesKt.generateSequence(error, new FormatMapper(26)).iterator();
        while (causes.hasNext()) {
            if ((Throwable) causes.next() instanceof InvalidPasswordException) {
                wrongPassword = true;
                break;
            }
        }
        String message;
        // There are three outcomes. If it is not a password problem, the message reports a damaged
        // file with the error's text, or its class name when there is no text. A password problem
        // with a blank password asks for one, and with a non-blank password reports a wrong
        // password.
        if (!wrongPassword) {
            String reason = error.getMessage();
            message = "\u8fd9\u4efd PDF \u8bfb\u4e0d\u4e86\uff0c\u53ef\u80fd\u5df2\u635f\u574f\uff1a"
                    .concat(reason == null ? error.getClass().getSimpleName() : reason);
        } else {
            message = StringsKt.isBlank(password)
                    ? "\u8fd9\u4efd PDF \u6709\u5bc6\u7801\u4fdd\u62a4\uff0c\u628a\u6253\u5f00\u5bc6\u7801\u586b\u8fdb\u6765"
                    : "\u5bc6\u7801\u4e0d\u5bf9\u3002\u6ce8\u610f\u8981\u586b\u7684\u662f\u6253\u5f00\u5bc6\u7801\uff08\u7528\u6237\u5bc6\u7801\uff09\uff0c\u6240\u6709\u8005\u5bc6\u7801\u4e0d\u80fd\u7528\u6765\u6253\u5f00";
        }
        throw new IllegalArgumentException(message);
    }

    /**
     * Shrinks an animated GIF in up to three steps. It scales frames down to fit maxEdge and a
     * total pixel budget, drops frames to approach targetFps, and re-encodes with a palette of the
     * chosen number of colors.
     */
    private Object compressGif(Object state) {
        ResultKt.throwOnFailure(state);
        DocumentExporter gifs = context.gifs;
        CompressGif convert = (CompressGif) operation;
        WorkItem item = input;
        // The decoder gets the same 14,000,000 limit that serves as the pixel budget below, and
        // gif.truncated records when decoding stopped early.
        GifImage gif = GifDecoder.decode(14000000, FilesKt.readBytes(item.file));
        int requested = convert.maxEdge;
        Integer limit = requested;
        // A maxEdge of zero or less means no edge limit, so target falls back to the current
        // longest edge.
        if (requested <= 0) {
            limit = null;
        }
        int height = gif.height;
        int width = gif.width;
        int target = limit != null ? limit.intValue() : Math.max(width, height);
        double budget = 14000000;
        List frames = gif.frames;
        // keep the total pixel count of all frames within the budget
        int side = Math.min(target, Math.max(16, (int) Math.sqrt(budget / Math.max(1, frames.size()))));
        int longest = Math.max(width, height);
        GifImage result;
        // When side is not smaller than the longest edge, the decoded image is used as it is.
        if (side >= longest) {
            result = gif;
        } else {
            // Both dimensions scale by side / longest, truncated, and stay at least 1. 500 by 300
            // at side 374 gives factor 0.748 and a size of 374 by 224.
            float factor = (float) side / longest;
            int newWidth = (int) (width * factor);
            if (newWidth < 1) {
                newWidth = 1;
            }
            int newHeight = (int) (height * factor);
            if (newHeight < 1) {
                newHeight = 1;
            }
            ArrayList scaledFrames = new ArrayList<>(V1.n_2.i0(frames));
            for (GifFrame frame : (List<GifFrame>) frames) {
                // Each frame's argb array is wrapped at the original width and height, filtered
                // down, and copied back out. Both bitmaps are recycled, the original only when
                // createScaledBitmap returned a new one.
                Bitmap bitmap = Bitmap.createBitmap(frame.argb, width, height, Bitmap.Config.ARGB_8888);
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                int[] pixels = new int[newWidth * newHeight];
                scaled.getPixels(pixels, 0, newWidth, 0, 0, newWidth, newHeight);
                scaled.recycle();
                scaledFrames.add(new GifFrame(pixels, frame.delayCs));
            }
            // The scaled image keeps the loop count but is marked not truncated; the truncation
            // note below reads the decoded gif instead.
            result = new GifImage(newWidth, newHeight, scaledFrames, gif.loopCount, false);
        }
        int fps = convert.targetFps;
        if (fps > 0) {
            // step is the spacing between kept frames, in the same centisecond units as delayCs.
            // fps 10 gives 10, and fps above 100 gives 0, which is raised to 1.
            int step = Math.max(1, 100 / fps);
            ArrayList kept = new ArrayList<>();
            int elapsed = 0;
            int next = 0;
            for (GifFrame frame : (List<GifFrame>) result.frames) {
                // A frame is kept when the running time reaches next. With 4-centisecond frames
                // and step 10, the frames starting at 0, 12 and 24 are kept, so every third one
                // survives, and kept frames keep their own delayCs.
                if (elapsed >= next) {
                    kept.add(frame);
                    next = elapsed + step;
                }
                elapsed += frame.delayCs;
            }
            // Decimation applies only when at least two frames survive. Then only the last kept
            // frame's delay is rewritten, as elapsed - next + its own delay. Nine 4-cs frames end
            // at elapsed 36 with next 34, so the last delay becomes 36 - 34 + 4 = 6.
            if (kept.size() >= 2) {
                GifFrame last = (GifFrame) CollectionsKt.last(kept);
                List head = V1.l_2.p0(kept);
                int lastDelay = elapsed - next + last.delayCs;
                ArrayList adjusted = V1.l_2.C0(head, new GifFrame(last.argb, lastDelay));
                result = new GifImage(result.width, result.height, adjusted, result.loopCount, result.truncated);
            }
        }
        int colors = convert.colors;
        // colors is held to 2 to 256 for the encoder, and the same clamped value is reported.
        GifEncoder encoder = new GifEncoder(result.width, result.height, result.loopCount, Helpers.coerceIn(colors, 2, 256));
        List finalFrames = result.frames;
        byte[] bytes = encoder.encode(finalFrames);
        ArrayList changes = new ArrayList<>();
        // Change notes in order: truncated decode, new edge length, frame count before and after,
        // and palette size, which is always listed.
        if (gif.truncated) {
            changes.add("\u5e27\u592a\u591a\uff0c\u53ea\u5904\u7406\u4e86\u524d " + frames.size() + " \u5e27");
        }
        if (side < Math.max(width, height)) {
            changes.add("\u8fb9\u957f\u2192" + side);
        }
        if (finalFrames.size() < frames.size()) {
            changes.add("\u5e27 " + frames.size() + "\u2192" + finalFrames.size());
        }
        changes.add("\u8272\u2192" + Helpers.coerceIn(colors, 2, 256));
        String name = MediaUtils.buildOutputFileName(item.name, "\u538b\u7f29", "gif");
        File file = gifs.outputs.createTempFile("gif");
        FilesKt.writeBytes(file, bytes);
        // The detail shows the new byte size, the original item.size, and the change notes in
        // parentheses.
        String detail = Formats.size(bytes.length) + " \u2190 " + Formats.size(item.size) + "\uff08"
                + V1.l_2.x0(changes, "\uff0c", null, null, null, 62) + "\uff09";
        return CollectionsKt.listOf(new EngineOutput(name, file, detail));
    }

    /**
     * Writes GIF frames as still images, either only the first frame or all of them. Each is
     * encoded at the chosen format and quality and named by a frame number starting at 1.
     */
    private Object gifToImages(Object state) {
        ResultKt.throwOnFailure(state);
        DocumentExporter gifs = context.gifs;
        GifToImages convert = (GifToImages) operation;
        WorkItem item = input;
        GifImage gif = GifDecoder.decode(14000000, FilesKt.readBytes(item.file));
        List frames = gif.frames;
        boolean firstOnly = convert.firstFrameOnly;
        List chosen;
        // CollectionsKt.take returns at most one frame, so an empty decode still reaches the empty
        // check.
        if (firstOnly) {
            chosen = CollectionsKt.take(frames, 1);
        } else {
            chosen = frames;
        }
        if (chosen.isEmpty()) {
            throw new IllegalArgumentException("\u8fd9\u4e2a GIF \u91cc\u89e3\u4e0d\u51fa\u753b\u9762");
        }
        ImageFormat format = convert.format;
        String extension = format.extension;
        ArrayList outputs = new ArrayList<>(V1.n_2.i0(chosen));
        int i = 0;
        for (Object frame : chosen) {
            int number = i + 1;
            int width = gif.width;
            int height = gif.height;
            // Every frame is rebuilt at the GIF's overall width and height, so frame.argb must
            // hold at least width × height pixels.
            Bitmap bitmap = Bitmap.createBitmap(((GifFrame) frame).argb, width, height, Bitmap.Config.ARGB_8888);
            byte[] bytes = FilePreviews.encodeBitmap(bitmap, format, convert.quality);
            bitmap.recycle();
            String suffix;
            if (firstOnly) {
                suffix = "\u9996\u5e27";
            } else {
                suffix = "\u7b2c" + number + "\u5e27";
            }
            String name = MediaUtils.buildOutputFileName(item.name, suffix, extension);
            File file = gifs.outputs.createTempFile(extension);
            FilesKt.writeBytes(file, bytes);
            String detail;
            // Only the first output carries a detail: the frame count, the size, and a note when
            // decoding stopped early.
            if (i == 0) {
                String truncated;
                if (gif.truncated) {
                    truncated = "\uff0c\u5e27\u592a\u591a\u53ea\u89e3\u51fa\u524d " + frames.size() + " \u5f20";
                } else {
                    truncated = "";
                }
                detail = chosen.size() + " \u5e27 " + width + "x" + height + truncated;
            } else {
                detail = null;
            }
            outputs.add(new EngineOutput(name, file, detail));
            i = number;
        }
        return outputs;
    }

    /**
     * Cuts one or more time ranges out of a video and joins them into a new file by copying
     * samples through MediaMuxer without re-encoding. The first video track is required. The first
     * audio track is copied only when the target container supports its codec. WebM input produces
     * WebM, and every other kind produces MP4.
     */
    private Object trimVideo(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        ExportModule module = context;
        VideoTrim convert = (VideoTrim) operation;
        WorkItem item = input;
        String spec = convert.spec;
        // Each range's start and end come back in seconds, and a null end means open-ended. They
        // are turned into microseconds, so 5-12 becomes 5,000,000 to 12,000,000, and an open end
        // becomes Long.MAX_VALUE.
        ArrayList parsed = Parsing.parseRanges(spec);
        ArrayList ranges = new ArrayList<>(V1.n_2.i0(parsed));
        for (U1.h_2 range : (ArrayList<U1.h_2>) parsed) {
            double start = ((Number) range.b).doubleValue();
            Number end = (Double) range.i;
            double micros = 1000000;
            long startUs = (long) (start * micros);
            long endUs = end != null ? (long) (end.doubleValue() * micros) : Long.MAX_VALUE;
            ranges.add(new U1.h_2(startUs, endUs));
        }
        // Having no ranges at all fails early, and the message includes an example spec.
        if (ranges.isEmpty()) {
            throw new IllegalArgumentException("\u5148\u5199\u8981\u622a\u7684\u6bb5\uff0c\u6bd4\u5982 5-12,30-41\uff1b\u6b62\u7559\u7a7a\u8868\u793a\u5230\u7247\u5c3e");
        }
        MediaExtractor extractor = new MediaExtractor();
        boolean webm = item.kind == FileType.WebM;
        // The code pairs muxer format 1 with the webm extension and 0 with mp4, choosing by
        // whether the input kind is FileType.WebM.
        int outputFormat = webm ? 1 : 0;
        String extension = outputFormat != 0 ? "webm" : "mp4";
        // The temp file exists before extraction starts, and any Exception below deletes it again.
        File file = module.outputs.createTempFile(extension);
        MediaMuxer muxer = null;
        try {
            try {
                extractor.setDataSource(item.file.getAbsolutePath());
                int trackCount = extractor.getTrackCount();
                int audioTrack = -1;
                int videoTrack = -1;
                // Only the first track of each kind is used, and tracks without a MIME type are
                // ignored.
                for (int track = 0; track < trackCount; track++) {
                    MediaFormat trackFormat = extractor.getTrackFormat(track);
                    String mime = FilePreviews.getMimeType(trackFormat);
                    if (mime != null) {
                        if (StringsKt.startsWith(mime, "video/", false) && videoTrack < 0) {
                            videoTrack = track;
                        } else if (StringsKt.startsWith(mime, "audio/", false) && audioTrack < 0) {
                            audioTrack = track;
                        }
                    }
                }
                if (videoTrack < 0) {
                    throw new IllegalArgumentException("\u8fd9\u4e2a\u6587\u4ef6\u91cc\u6ca1\u6709\u753b\u9762");
                }
                MediaFormat videoFormat = extractor.getTrackFormat(videoTrack);
                // A missing durationUs key throws inside the try and is treated as an unknown
                // duration, stored as 0.
                Object durationResult;
                try {
                    durationResult = videoFormat.getLong("durationUs");
                } catch (Throwable e) {
                    durationResult = ResultKt.createFailure(e);
                }
                Long duration = (Long) (durationResult instanceof kotlin.Result.Failure ? null : durationResult);
                long durationUs;
                if (duration != null) {
                    durationUs = duration;
                } else {
                    durationUs = 0L;
                }
                String audioMime;
                if (audioTrack >= 0) {
                    audioMime = FilePreviews.getMimeType(extractor.getTrackFormat(audioTrack));
                } else {
                    audioMime = null;
                }
                // audio is only copied when the target container can hold its codec
                boolean withAudio = audioTrack >= 0
                        && AudioSupport.supports(webm ? VideoFormat.WebM : VideoFormat.Mp4, audioMime);
                muxer = new MediaMuxer(file.getAbsolutePath(), outputFormat);
                // A rotation of 0 from DocumentExporter.rotationOf sets no orientation hint. Any
                // other value is given to the muxer before tracks are added and before it starts.
                int rotation = DocumentExporter.rotationOf(item);
                Integer hint = rotation;
                if (rotation == 0) {
                    hint = null;
                }
                if (hint != null) {
                    muxer.setOrientationHint(hint.intValue());
                }
                // Tracks must be added before muxer.start(). The returned indices tell copySamples
                // where each sample goes.
                int videoOut = muxer.addTrack(videoFormat);
                int audioOut;
                if (withAudio) {
                    audioOut = muxer.addTrack(extractor.getTrackFormat(audioTrack));
                } else {
                    audioOut = -1;
                }
                muxer.start();
                MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                // One 16 MiB direct buffer is reused for every sample copy.
                ByteBuffer buffer = ByteBuffer.allocateDirect(16777216);
                int written = 0;
                long videoOffset = 0L;
                long audioOffset = 0L;
                for (U1.h_2 range : (ArrayList<U1.h_2>) ranges) {
                    long startUs = ((Number) range.b).longValue();
                    long endUs = ((Number) range.i).longValue();
                    // An open end becomes the known duration when that is positive. Otherwise it
                    // stays Long.MAX_VALUE and copying runs to the end of the track.
                    if (endUs == Long.MAX_VALUE) {
                        Long known = durationUs;
                        if (durationUs <= 0L) {
                            known = null;
                        }
                        if (known != null) {
                            endUs = known;
                        } else {
                            endUs = Long.MAX_VALUE;
                        }
                    }
                    // Only the results of the video copies are summed into written; the audio
                    // copy's return value is ignored.
                    written += DocumentExporter.copySamples(extractor, buffer, info, muxer, videoTrack, videoOut,
                            startUs, endUs, videoOffset);
                    if (withAudio) {
                        DocumentExporter.copySamples(extractor, buffer, info, muxer, audioTrack, audioOut,
                                startUs, endUs, audioOffset);
                    }
                    // Offsets shift later ranges so they follow one another on the output
                    // timeline. For 5-12,30-41 the second range is written starting 7 s into the
                    // output. A range left at Long.MAX_VALUE adds nothing to the offsets.
                    if (endUs != Long.MAX_VALUE) {
                        long length = endUs - startUs;
                        videoOffset += length;
                        audioOffset += length;
                    }
                }
                // A run that copied no video sample throws. Like every Exception in this block, it
                // is caught below, the temp file is deleted, and the message is wrapped in
                // IllegalStateException.
                if (written == 0) {
                    throw new IllegalStateException("\u622a\u53d6\u8303\u56f4\u91cc\u6ca1\u6709\u753b\u9762\uff1a\u8d77\u6b62\u65f6\u95f4\u8d85\u51fa\u89c6\u9891\u957f\u5ea6\u4e86\uff1f");
                }
                // stop() finalizes the container only on success; the finally block releases the
                // muxer either way.
                muxer.stop();
                String name = MediaUtils.buildOutputFileName(item.name, "\u622a\u53d6",
                        outputFormat != 0 ? "webm" : "mp4");
                String detail = ranges.size() + " \u6bb5\uff08" + spec
                        + "\uff09\u00b7 \u539f\u6837\u642c\u8fd0\u4e0d\u91cd\u7f16\u7801"
                        + (withAudio ? ""
                        : " \u00b7 \u97f3\u8f68\u6ca1\u5e26\u4e0a");
                return CollectionsKt.listOf(new EngineOutput(name, file, detail));
            } catch (Exception e) {
                try {
                    file.delete();
                } catch (Throwable deleteError) {
                    ResultKt.createFailure(deleteError);
                }
                String message = e.getMessage();
                if (message == null) {
                    message = e.getClass().getSimpleName();
                }
                throw new IllegalStateException("\u622a\u4e0d\u4e86\u8fd9\u4efd\u89c6\u9891\uff1a" + message, e);
            }
        } finally {
            // muxer is null when the failure came before it was created. Both releases drop their
            // own errors.
            if (muxer != null) {
                try {
                    muxer.release();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            try {
                extractor.release();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Writes the pages named by the spec in exactly the order and number
     * PageRangeParser.expandPages returns, through pdfs.writePages with a NoOpPageAction. The spec
     * alone decides order, repeats and omissions.
     */
    private Object reorderPages(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        String spec = ((PdfReorder) operation).spec;
        WorkItem item = input;
        PDDocument document = pdfs.open(item.file);
        EngineOutput output;
        try {
            ArrayList ranges = PageRangeParser.parse(spec);
            ArrayList pages = PageRangeParser.expandPages(document.getNumberOfPages(), ranges);
            File file = pdfs.outputs.createTempFile("pdf");
            pdfs.writePages(document, pages, file, new NoOpPageAction());
            output = new EngineOutput(MediaUtils.buildOutputFileName(item.name, "\u91cd\u6392", "pdf"), file,
                    "\u6309\u65b0\u987a\u5e8f\u6392\u51fa " + pages.size()
                    + " \u9875\uff08\u53ef\u91cd\u590d\u3001\u53ef\u5012\u5e8f\uff09");
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Takes one frame at a chosen second from a video, optionally scales it down to maxEdge, and
     * encodes it as an image.
     */
    private Object videoToImage(Object state) {
        ResultKt.throwOnFailure(state);
        DocumentExporter videos = context.videos;
        VideoToImage convert = (VideoToImage) operation;
        WorkItem item = input;
        SampleInfo info = Helpers.probe(item.file);
        long duration = info.durationUs;
        // A non-positive probed duration is treated as unreadable.
        if (duration <= 0L) {
            throw new IllegalArgumentException("\u8bfb\u4e0d\u5230\u65f6\u957f\uff0c\u8fd9\u4e2a\u89c6\u9891\u53ef\u80fd\u635f\u574f");
        }
        // The time is held between 0 and 0.1 s before the end. A 10 s video with 12 requested
        // reads at 9.9 s, and a video shorter than 0.1 s always reads at 0.
        double latest = Math.max(0.0, duration / 1E06 - 0.1);
        double seconds = Helpers.coerceIn(convert.second, 0.0, latest);
        int width = info.width;
        int height = info.height;
        int longest = Math.max(width, height);
        float factor = 1.0F;
        int maxSide = convert.maxEdge;
        // Scaling only ever shrinks: factor is maxEdge / longest, capped at 1. So 1920 by 1080
        // with maxEdge 640 gives 640 by 360, and maxEdge 0 keeps full size.
        if (maxSide > 0) {
            factor = Math.min(1.0F, (float) maxSide / longest);
        }
        int outWidth = Formats.roundToInt(width * factor);
        // Each side is at least 2 pixels after rounding.
        if (outWidth < 2) {
            outWidth = 2;
        }
        int outHeight = 2;
        int scaledHeight = Formats.roundToInt(height * factor);
        if (scaledHeight >= 2) {
            outHeight = scaledHeight;
        }
        long timeUs = (long) (1000000 * seconds);
        // FileHelpers.extractFrames is asked for a frame at timeUs, sized outWidth by outHeight,
        // with the probed rotation. Only the first returned frame is used.
        Bitmap bitmap = (Bitmap) CollectionsKt.firstOrNull(FileHelpers.extractFrames(item.file, timeUs, 1L, 1, 1L, outWidth, outHeight,
                info.rotation, new FormatMapper(28)).frames);
        if (bitmap == null) {
            throw new IllegalStateException("\u8fd9\u4e00\u5e27\u89e3\u4e0d\u51fa\u6765\uff0c\u6362\u4e2a\u79d2\u6570\u8bd5\u8bd5");
        }
        ImageFormat format = convert.format;
        String extension = format.extension;
        byte[] bytes = FilePreviews.encodeBitmap(bitmap, format, convert.quality);
        bitmap.recycle();
        // Times under 0.05 s get a fixed suffix. Other times use the seconds with one decimal, so
        // 9.87 shows as 9.9.
        String suffix = seconds < 0.05 ? "\u5c01\u9762"
                : String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(seconds)}, 1)).concat("\u79d2");
        String name = MediaUtils.buildOutputFileName(item.name, suffix, extension);
        File file = videos.outputs.createTempFile(extension);
        FilesKt.writeBytes(file, bytes);
        String secondsText = String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(seconds)}, 1));
        String sizeText = Formats.size(bytes.length);
        String detail = new StringBuilder().append(outWidth).append(" x ").append(outHeight)
                .append(" \u00b7 \u53d6\u81ea\u7b2c ").append(secondsText).append(" \u79d2 \u00b7 ").append(sizeText)
                .toString();
        return CollectionsKt.listOf(new EngineOutput(name, file, detail));
    }

    /**
     * Re-encodes a text file: it decodes with the chosen or detected source encoding, normalizes
     * line endings, encodes to the target charset and, if asked, prefixes a BOM. Any character the
     * target cannot represent makes the job fail, and the error gives the count of such
     * characters.
     */
    private Object convertTextEncoding(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        DocumentExporter texts = context.texts;
        ConvertTextEncoding convert = (ConvertTextEncoding) operation;
        WorkItem item = input;
        byte[] bytes = DocumentExporter.readBytes(item);
        TextEncoding source = convert.source;
        DecodedText decoded = TextDecoder.decode(bytes, source);
        String text = decoded.text;
        LineEnding ending = convert.ending;
        // r2.r_2.L and r2.r_2.K produce unified from the text with the CRLF and CR arguments
        // shown. The next line replaces each \n in unified with ending.sequence unless the target
        // ending is Lf.
        String unified = r2.r_2.K(r2.r_2.L(text, "\r\n", "\n"), '\r', '\n');
        String converted = ending != LineEnding.Lf ? r2.r_2.L(unified, "\n", ending.sequence) : unified;
        TextEncoding target = convert.target;
        Charset charset = TextDecoder.charsetOf(target);
        Object encoded;
        try {
            // The first encode uses REPORT for unmappable characters, so any such character throws
            // and sends the job down the counting path.
            ByteBuffer buffer = charset.newEncoder().onUnmappableCharacter(CodingErrorAction.REPORT)
                    .encode(CharBuffer.wrap(converted));
            byte[] out = new byte[buffer.remaining()];
            encoded = out;
            buffer.get(out);
        } catch (Throwable e) {
            encoded = ResultKt.createFailure(e);
        }
        boolean failed = encoded instanceof kotlin.Result.Failure;
        int unmappable = 0;
        boolean addBom = convert.bom;
        EncodeResult result;
        if (!failed) {
            ResultKt.throwOnFailure(encoded);
            byte[] out = (byte[]) encoded;
            // The BOM comes from TextDecoder.bomOf and is prepended only when it was requested and
            // bomOf returns one for the target.
            if (addBom) {
                byte[] bom = TextDecoder.bomOf(target);
                if (bom != null) {
                    out = ArraysKt.plus(bom, out);
                }
            }
            result = new EncodeResult(0, out);
        } else {
            // After a strict failure the text is encoded again with REPLACE so that bytes exist.
            // These bytes are used only if the per-character count below comes out zero.
            ByteBuffer buffer = charset.newEncoder().onUnmappableCharacter(CodingErrorAction.REPLACE)
                    .encode(CharBuffer.wrap(converted));
            byte[] out = new byte[buffer.remaining()];
            buffer.get(out);
            if (addBom) {
                byte[] bom = TextDecoder.bomOf(target);
                if (bom != null) {
                    out = ArraysKt.plus(bom, out);
                }
            }
            // count the code points the target charset cannot represent
            CharsetEncoder encoder = charset.newEncoder().onUnmappableCharacter(CodingErrorAction.REPORT);
            int end;
            // Each code point is encoded on its own with a reset strict encoder, and a throw
            // counts it as unmappable. charCount keeps surrogate pairs together, so a character
            // outside the BMP counts once: the text a, an emoji, b is checked at offsets 0, 1 and
            // 3.
            for (int start = 0; start < converted.length(); start = end) {
                int charCount = Character.charCount(Character.codePointAt(converted, start));
                encoder.reset();
                end = charCount + start;
                Object check;
                try {
                    check = encoder.encode(CharBuffer.wrap(converted, start, end)).position() >= 0;
                } catch (Throwable e) {
                    check = ResultKt.createFailure(e);
                }
                if (check instanceof kotlin.Result.Failure) {
                    unmappable++;
                }
            }
            result = new EncodeResult(unmappable, out);
        }
        int failures = result.unmappable;
        // Any unmappable character fails the job, and the message names the target's label and the
        // count.
        if (failures != 0) {
            String message = ("\u76ee\u6807\u7f16\u7801 " + target.label + " \u88c5\u4e0d\u4e0b\u8fd9 " + failures
                    + " \u4e2a\u5b57\u7b26 \u2014\u2014 \u6362 UTF-8 \u5c31\u4ec0\u4e48\u90fd\u88c5\u5f97\u4e0b")
                    .toString();
            throw new IllegalArgumentException(message);
        }
        // The extension comes from item.displayType(), with txt when that is blank.
        String extension = item.displayType();
        if (StringsKt.isBlank(extension)) {
            extension = "txt";
        }
        File file = texts.outputs.createTempFile(extension);
        byte[] written = (byte[]) result.bytes;
        FilesKt.writeBytes(file, written);
        ArrayList details = new ArrayList<>();
        // The detail gives the encoding used to read the file and whether it was chosen or
        // detected (source is null). It also covers BOM handling when the source had a BOM, the
        // detected and target line endings, and a line count.
        details.add("\u6309 " + decoded.encoding.label + " \u8bfb"
                + (source == null ? "\uff08\u81ea\u52a8\u8ba4\u51fa\uff09" : "\uff08\u4f60\u6307\u5b9a\uff09"));
        if (decoded.hasBom) {
            details.add("\u6e90\u5e26 BOM".concat(addBom ? "\u5e76\u4fdd\u7559" : "\u5df2\u53bb\u6389"));
        }
        LineEnding detected = Parsing.detectLineEnding(text);
        details.add("\u6362\u884c " + (detected != null ? detected.label : "\u65e0") + " \u2192 " + ending.label);
        // Lines are counted as newlines plus one. a\nb\n has two newlines and reports 3 lines, so
        // a trailing newline counts as an extra empty line.
        int newlines = 0;
        for (int i = 0; i < converted.length(); i++) {
            if (converted.charAt(i) == '\n') {
                newlines++;
            }
        }
        details.add(newlines + 1 + " \u884c \u00b7 " + written.length + " \u5b57\u8282");
        String suffix = target.suffix;
        String name = MediaUtils.buildOutputFileName(item.name, suffix, extension);
        String detail = V1.l_2.x0(details, " \u00b7 ", null, null, null, 62);
        return CollectionsKt.listOf(new EngineOutput(name, file, detail));
    }

    /**
     * Extracts structured text from the chosen pages and writes a standalone HTML page.
     * PlatformExporter.extractText returns the DocSection in b, the page count in i and the lines
     * in j, and only the section's parts become HTML.
     */
    private Object pdfToHtml(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        PdfToHtml convert = (PdfToHtml) operation;
        WorkItem item = input;
        PDDocument document = pdfs.open(item.file);
        try {
            U1.m_2 extracted = PlatformExporter.extractText(convert.spec, document);
            DocSection section = (DocSection) extracted.b;
            int pageCount = ((Number) extracted.i).intValue();
            List lines = (List) extracted.j;
            List blocks = section.parts;
            // No parts means no usable text. The section's notes, or a default message when they
            // are blank, plus a pointer to the per-page image export become the error.
            if (blocks.isEmpty()) {
                String notes = V1.l_2.x0(section.notes, " \u00b7 ", null, null, null, 62);
                String message = String.valueOf(StringsKt.isBlank(notes)
                        ? "\u8fd9\u4efd PDF \u6ca1\u62bd\u51fa\u53ef\u7528\u7684\u6587\u5b57" : notes)
                        + "\uff1b\u626b\u63cf\u4ef6\u8981\u7559\u6863\u5c31\u8d70\u300c\u6bcf\u9875\u5bfc\u51fa\u56fe\u7247\u300d";
                throw new IllegalArgumentException(message.toString());
            }
            String title = convert.title;
            String fileName = item.name;
            // A blank title falls back to the file name. The code keeps what follows the larger of
            // the separator positions r2.k_2.f0 gives for / and \\, then cuts at the dot position
            // when it is above 0. docs/report.pdf gives report, and a name whose only dot is its
            // first character is not cut.
            if (StringsKt.isBlank(title)) {
                int slash = Math.max(r2.k_2.f0(fileName, '/', 0, 6), r2.k_2.f0(fileName, '\\', 0, 6));
                if (slash >= 0) {
                    title = fileName.substring(slash + 1);
                } else {
                    title = fileName;
                }
                int dot = r2.k_2.f0(title, '.', 0, 6);
                if (dot > 0) {
                    title = title.substring(0, dot);
                }
            }
            // HtmlWriter.write gets the title, the blocks, and a language tag that
            // Formats.languageTag derives from the section.
            HtmlPage page = HtmlWriter.write(title, blocks, Formats.languageTag(section));
            File file = pdfs.outputs.createTempFile("html");
            FilesKt.writeText(file, (String) page.html, r2.a_2.a);
            ArrayList details = new ArrayList<>(ArraysKt.asList(new String[]{blocks.size() + " \u6bb5 \u00b7 " + pageCount
                    + " \u9875",
                    "\u5e26 charset \u7684\u5b8c\u6574\u9875\u9762\uff0c\u6d4f\u89c8\u5668\u76f4\u63a5\u6253\u5f00"}));
            CollectionsKt.addAll(details, section.notes);
            CollectionsKt.addAll(details, (ArrayList) page.notes);
            // An empty line list adds one more note. The counts, section notes and page notes come
            // before it, and blanks are filtered out before joining.
            if (lines.isEmpty()) {
                details.add("\u6ca1\u91cf\u5230\u4efb\u4f55\u4e00\u884c");
            }
            String name = MediaUtils.buildOutputFileName(fileName, "\u7f51\u9875", "html");
            ArrayList shown = new ArrayList<>();
            for (Object part : details) {
                if (!StringsKt.isBlank((String) part)) {
                    shown.add(part);
                }
            }
            String detail = V1.l_2.x0(shown, " \u00b7 ", null, null, null, 62);
            return CollectionsKt.listOf(new EngineOutput(name, file, detail));
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Builds a new PDF that copies every source page and adds blank pages after the positions
     * parsed from afterSpec, where 0 means before the first page. Each blank page takes the media
     * box of the page it follows, or of the first page for position 0.
     */
    private Object insertBlankPages(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        String afterSpec = ((InsertBlankPages) operation).afterSpec;
        WorkItem item = input;
        PDDocument document = pdfs.open(item.file);
        EngineOutput output;
        try {
            int pageCount = document.getNumberOfPages();
            if (pageCount <= 0) {
                throw new IllegalArgumentException("\u8fd9\u4efd PDF \u4e00\u9875\u90fd\u6ca1\u6709");
            }
            // parseInsertPositions reads afterSpec against pageCount, and the positions are
            // matched as 1-based page numbers below.
            List positions = PlatformExporter.parseInsertPositions(pageCount, afterSpec);
            if (positions.isEmpty()) {
                throw new IllegalArgumentException("\u8981\u63d2\u5728\u54ea\u51e0\u9875\u540e\uff1f\u5199 1,3-5\uff1b0 \u8868\u793a\u6700\u524d\u9762");
            }
            File file = pdfs.outputs.createTempFile("pdf");
            // The result is a separate document using pdfs.memory(), so the source document is not
            // modified. It takes the source's information object as its own.
            PDDocument result = new PDDocument(pdfs.memory());
            try {
                result.setDocumentInformation(document.getDocumentInformation());
                int i = 0;
                // position 0 means a blank page before the first one
                if (positions.contains(0)) {
                    result.addPage(new PDPage(document.getPage(0).getMediaBox()));
                }
                while (i < pageCount) {
                    PDPage page = document.getPage(i);
                    // importPage adds the page to result, and the source page's resources are then
                    // set on the imported page when present.
                    PDPage imported = result.importPage(page);
                    PDResources resources = page.getResources();
                    if (resources != null) {
                        imported.setResources(resources);
                    }
                    // i is incremented before the check, so a position means after page i.
                    // Positions [0, 2] on a 3-page file give blank, 1, 2, blank, 3.
                    i++;
                    if (positions.contains(i)) {
                        result.addPage(new PDPage(page.getMediaBox()));
                    }
                }
                result.save(file);
            } finally {
                try {
                    result.close();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            // The detail lists the positions formatted by FormatMapper(23) and reports pageCount
            // going to pageCount plus the number of positions.
            String where = V1.l_2.x0(positions, "\u3001", null, null, new FormatMapper(23), 30);
            output = new EngineOutput(MediaUtils.buildOutputFileName(item.name, "\u63d2" + positions.size() + "\u5f20\u767d\u9875", "pdf"), file,
                    "\u5728 " + where + " \u5404\u63d2\u4e00\u5f20\uff0c" + pageCount + "\u2192"
                    + (positions.size() + pageCount)
                    + " \u9875 \u00b7 \u9875\u6309\u65b0\u6587\u4ef6\u91cd\u6392\uff0c\u4e66\u7b7e\u76ee\u5f55\u4e0d\u642c");
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Exports the raster images in every page's XObject resources. It skips images whose shorter
     * side is below minEdge, images that fail to load or decode, and repeats of an image already
     * exported.
     */
    private Object extractImages(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        ExtractPdfImages convert = (ExtractPdfImages) operation;
        WorkItem item = input;
        ImageFormat format = convert.format;
        PDDocument document = pdfs.open(item.file);
        ArrayList outputs = new ArrayList<>();
        try {
            // the same image object used on several pages is exported once
            HashSet seen = new HashSet<>();
            int pageCount = document.getNumberOfPages();
            for (int i = 0; i < pageCount; i++) {
                PDResources resources = document.getPage(i).getResources();
                if (resources == null) {
                    continue;
                }
                Iterator<COSName> names = resources.getXObjectNames().iterator();
                while (names.hasNext()) {
                    COSName name = names.next();
                    Object found;
                    try {
                        // Failures from getXObject and getImage are caught and treated as nothing
                        // found, so one broken image does not stop the rest.
                        found = resources.getXObject(name);
                    } catch (Throwable e) {
                        found = ResultKt.createFailure(e);
                    }
                    if (found instanceof kotlin.Result.Failure) {
                        found = null;
                    }
                    PDXObject object = (PDXObject) found;
                    if (!(object instanceof PDImageXObject)) {
                        continue;
                    }
                    PDImageXObject image = (PDImageXObject) object;
                    int width = image.getWidth();
                    int height = image.getHeight();
                    if (Math.min(width, height) < convert.minEdge) {
                        continue;
                    }
                    Object decoded;
                    try {
                        decoded = image.getImage();
                    } catch (Throwable e) {
                        decoded = ResultKt.createFailure(e);
                    }
                    if (decoded instanceof kotlin.Result.Failure) {
                        decoded = null;
                    }
                    Bitmap bitmap = (Bitmap) decoded;
                    if (bitmap == null) {
                        continue;
                    }
                    // The key combines the size with the identity hash of the image's COS object,
                    // so one object referenced from several pages is written once. The bitmap is
                    // decoded before this check and is recycled when it is a repeat.
                    if (!seen.add(width + "x" + height + ":" + System.identityHashCode(image.getCOSObject()))) {
                        bitmap.recycle();
                        continue;
                    }
                    // Images are always encoded at quality 92 and numbered from 1 by output count.
                    byte[] bytes = FilePreviews.encodeBitmap(bitmap, format, 92);
                    String extension = format.extension;
                    bitmap.recycle();
                    String outputName = MediaUtils.buildOutputFileName(item.name, "\u56fe" + (outputs.size() + 1), extension);
                    File file = pdfs.outputs.createTempFile(extension);
                    FilesKt.writeBytes(file, bytes);
                    // Only the first output carries a detail: its size and the 1-based page where
                    // it was first found.
                    String detail = outputs.isEmpty()
                            ? width + "\u00d7" + height + "\uff08\u7b2c " + (i + 1) + " \u9875\u8d77\uff09"
                            : null;
                    outputs.add(new EngineOutput(outputName, file, detail));
                }
            }
            // Finding nothing is an error that points to the per-page image export.
            if (outputs.isEmpty()) {
                throw new IllegalArgumentException("\u8fd9\u4efd PDF \u91cc\u6ca1\u627e\u5230\u53ef\u63d0\u53d6\u7684\u5185\u5d4c\u4f4d\u56fe\uff08\u6574\u9875\u626b\u63cf\u56fe\u6216\u7eaf\u77e2\u91cf\uff09\uff1b\u8981\u6574\u9875\u753b\u9762\u5c31\u8d70\u300c\u6bcf\u9875\u5bfc\u51fa\u56fe\u7247\u300d");
            }
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return outputs;
    }

    /**
     * Turns the PDF's extracted text into an EPUB. The chapters from Formats.chapters, a language
     * tag, a book id made from the title plus the file name, and the source's lastModified all go
     * to Formats.buildEpub.
     */
    private Object pdfToEpub(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        PdfToEpub convert = (PdfToEpub) operation;
        WorkItem item = input;
        File source = item.file;
        PDDocument document = pdfs.open(source);
        try {
            // extractText gets an empty spec here, whereas the HTML and Word jobs pass the
            // option's spec.
            U1.m_2 extracted = PlatformExporter.extractText("", document);
            DocSection section = (DocSection) extracted.b;
            int pageCount = ((Number) extracted.i).intValue();
            if (section.parts.isEmpty()) {
                String notes = V1.l_2.x0(section.notes, " \u00b7 ", null, null, null, 62);
                String message = String.valueOf(StringsKt.isBlank(notes)
                        ? "\u8fd9\u4efd PDF \u6ca1\u62bd\u51fa\u53ef\u7528\u7684\u6587\u5b57" : notes)
                        + "\uff1b\u626b\u63cf\u4ef6\u8981\u7559\u6863\u5c31\u8d70\u300c\u6bcf\u9875\u5bfc\u51fa\u56fe\u7247\u300d";
                throw new IllegalArgumentException(message.toString());
            }
            String title = convert.title;
            String fileName = item.name;
            if (StringsKt.isBlank(title)) {
                int slash = Math.max(r2.k_2.f0(fileName, '/', 0, 6), r2.k_2.f0(fileName, '\\', 0, 6));
                if (slash >= 0) {
                    title = fileName.substring(slash + 1);
                } else {
                    title = fileName;
                }
                int dot = r2.k_2.f0(title, '.', 0, 6);
                if (dot > 0) {
                    title = title.substring(0, dot);
                }
            }
            String author = convert.author;
            // A blank author is passed on as null.
            String authorOrNull = StringsKt.isBlank(author) ? null : author;
            ArrayList chapters = Formats.chapters(section, MediaUtils.stripExtension(fileName));
            String language = Formats.languageTag(section);
            // Formats.bookId receives the title concatenated with the file name.
            ZipResult epub = Formats.buildEpub(title, authorOrNull, chapters, language, Formats.bookId(title.concat(fileName)), source.lastModified());
            String name = MediaUtils.buildOutputFileName(fileName, "", "epub");
            File file = pdfs.outputs.createTempFile("epub");
            FilesKt.writeBytes(file, epub.bytes);
            // The detail joins the title, chapter count, page count and language tag with the
            // section notes and the EPUB notes.
            String detail = "\u300a" + title + "\u300b \u00b7 " + chapters.size() + " \u7ae0 \u00b7 " + pageCount
                    + " \u9875 \u00b7 \u8bed\u8a00\u6807 " + language + " \u00b7 "
                    + V1.l_2.x0(V1.l_2.B0(section.notes, epub.notes), " \u00b7 ", null, null, null, 62);
            return CollectionsKt.listOf(new EngineOutput(name, file, detail));
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Writes a copy without the pages named by the spec, keeping the remaining pages in their
     * original order.
     */
    private Object removePages(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        String spec = ((RemovePdfPages) operation).spec;
        WorkItem item = input;
        PDDocument document = pdfs.open(item.file);
        EngineOutput output;
        try {
            int pageCount = document.getNumberOfPages();
            // Removal targets go into a Set, so a page named twice counts once: 1-3,2 removes
            // three pages.
            Set removed = CollectionsKt.toSet(PageRangeParser.expandPages(pageCount, PageRangeParser.parse(spec)));
            // Removing as many pages as the file has is refused, so the output never comes out
            // empty.
            if (removed.size() >= pageCount) {
                throw new IllegalArgumentException("\u8fd9\u4e9b\u8303\u56f4\u52a0\u8d77\u6765\u628a\u6574\u4efd\u90fd\u5220\u5149\u4e86\uff0c\u5199\u4e2a\u5c0f\u70b9\u7684\u8303\u56f4");
            }
            ArrayList kept = new ArrayList<>();
            for (int page = 0; page < pageCount; page++) {
                if (!removed.contains(page)) {
                    kept.add(page);
                }
            }
            File file = pdfs.outputs.createTempFile("pdf");
            pdfs.writePages(document, kept, file, new NoOpPageAction());
            output = new EngineOutput(MediaUtils.buildOutputFileName(item.name, "\u5220" + removed.size() + "\u9875", "pdf"), file,
                    "\u5220\u6389 " + removed.size() + " \u9875\uff0c\u5269 " + kept.size() + " \u9875");
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Rotates the selected pages by a multiple of 90 degrees and rewrites all pages in their
     * original order. PageRotator receives the selected indices and the angle and is applied by
     * pdfs.writePages.
     */
    private Object rotatePages(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        RotatePdfPages convert = (RotatePdfPages) operation;
        String spec = convert.spec;
        int degrees = convert.degrees;
        WorkItem item = input;
        // Any angle not divisible by 90 fails before the file is opened; negative multiples pass.
        if (degrees % 90 != 0) {
            throw new IllegalArgumentException("\u65cb\u8f6c\u89d2\u5ea6\u8981\u662f 90 \u7684\u6574\u6570\u500d");
        }
        PDDocument document = pdfs.open(item.file);
        EngineOutput output;
        try {
            int pageCount = document.getNumberOfPages();
            Set pages;
            if (StringsKt.isBlank(spec)) {
                pages = CollectionsKt.toSet(Helpers.until(0, pageCount));
            } else {
                pages = CollectionsKt.toSet(PageRangeParser.expandPages(pageCount, PageRangeParser.parse(spec)));
            }
            if (pages.isEmpty()) {
                throw new IllegalArgumentException("\u6ca1\u6709\u9875\u53ef\u65cb\u8f6c");
            }
            File file = pdfs.outputs.createTempFile("pdf");
            pdfs.writePages(document, CollectionsKt.toList(Helpers.until(0, pageCount)), file, new PageRotator(pages, degrees));
            // Degrees are folded into 0 to 359 for naming only. 90 and 450 get one suffix, -90 and
            // 270 another, and any other angle gets the literal degrees after a prefix.
            int normalized = (degrees % 360 + 360) % 360;
            String suffix = normalized != 90 ? normalized != 270 ? "\u8f6c" + degrees : "\u5de6\u65cb90" : "\u53f3\u65cb90";
            output = new EngineOutput(MediaUtils.buildOutputFileName(item.name, suffix, "pdf"), file,
                    "\u8f6c\u4e86 " + pages.size() + " \u9875\uff0c\u5171 " + pageCount + " \u9875");
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Splits the PDF into at most parts contiguous groups whose sizes differ by no more than one
     * page. The groups then go to pdfs.split, which produces the outputs.
     */
    private Object splitIntoParts(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        int parts = ((SplitPdfIntoParts) operation).parts;
        WorkItem item = input;
        PDDocument document = pdfs.open(item.file);
        try {
            int pageCount = document.getNumberOfPages();
            if (pageCount <= 0) {
                throw new IllegalArgumentException("\u6ca1\u6709\u9875\u9762\u53ef\u5206\u5272");
            }
            if (parts <= 0) {
                throw new IllegalArgumentException("\u4efd\u6570\u5fc5\u987b\u5927\u4e8e 0");
            }
            // Asking for more parts than there are pages gives one page per part: 20 parts on 5
            // pages gives 5 groups.
            int count = Math.min(parts, pageCount);
            int base = pageCount / count;
            int extra = pageCount % count;
            // the first `extra` parts get one page more
            ArrayList groups = new ArrayList<>(count);
            int part = 0;
            int start = 0;
            while (part < count) {
                // The first extra groups get one page more than base. 10 pages in 3 parts gives
                // base 3 and extra 1, so the groups are [0,4), [4,7) and [7,10), with sizes 4, 3
                // and 3.
                int end = (part < extra ? 1 : 0) + base + start;
                groups.add(CollectionsKt.toList(Helpers.until(start, end)));
                part++;
                start = end;
            }
            return pdfs.split(item, document, groups, pageCount);
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Extracts plain text from the selected pages one page at a time, skips pages with no text,
     * and writes the result to a txt file.
     */
    private Object pdfToText(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        String spec = ((PdfToText) operation).spec;
        WorkItem item = input;
        PDDocument document = pdfs.open(item.file);
        EngineOutput output;
        try {
            int pageCount = document.getNumberOfPages();
            int withText = 0;
            List pages;
            if (StringsKt.isBlank(spec)) {
                pages = CollectionsKt.toList(Helpers.until(0, pageCount));
            } else {
                pages = PageRangeParser.expandPages(pageCount, PageRangeParser.parse(spec));
            }
            StringBuilder builder = new StringBuilder();
            for (Object entry : pages) {
                int pageIndex = ((Number) entry).intValue();
                // A new stripper for each page, with start and end set to the 1-based page number,
                // limits it to that one page, and sortByPosition orders the text by where it sits
                // on the page.
                PDFTextStripper stripper = new PDFTextStripper();
                stripper.setSortByPosition(true);
                int pageNumber = pageIndex + 1;
                stripper.setStartPage(pageNumber);
                stripper.setEndPage(pageNumber);
                String text = stripper.getText(document);
                String trimmed = StringsKt.trim(text).toString();
                if (trimmed.length() == 0) {
                    continue;
                }
                withText++;
                // A page header is written only when more than one page was selected, and only for
                // pages that had text.
                if (pages.size() > 1) {
                    builder.append("\u2500\u2500 \u7b2c " + pageNumber + " \u9875 \u2500\u2500\n");
                }
                builder.append(trimmed);
                builder.append('\n');
            }
            // Having no page with text fails the job, and this also covers an empty selection.
            if (withText == 0) {
                throw new IllegalStateException("\u8fd9\u4efd PDF \u6ca1\u6709\u6587\u5b57\u5c42\uff08\u626b\u63cf\u4ef6\u5c31\u662f\u8fd9\u6837\uff09\uff0c\u8981\u7559\u6863\u5c31\u8d70\u300c\u6bcf\u9875\u5bfc\u51fa\u56fe\u7247\u300d");
            }
            String text = builder.toString();
            File file = pdfs.outputs.createTempFile("txt");
            // The text is encoded with r2.a_2.a, and the size in the detail is the length of the
            // written file.
            byte[] bytes = text.getBytes(r2.a_2.a);
            FilesKt.writeBytes(file, bytes);
            int withoutText = pages.size() - withText;
            output = new EngineOutput(MediaUtils.buildOutputFileName(item.name, "\u6587\u5b57", "txt"), file,
                    withText + " \u9875\u6709\u6587\u5b57" + (withoutText > 0
                    ? "\uff0c" + withoutText + " \u9875\u62bd\u4e0d\u51fa\u5b57\uff08\u626b\u63cf\u9875\uff1f\uff09" : "")
                    + "\uff0c" + Formats.size(file.length()));
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Extracts structured text from the selected pages and writes a Word document through
     * DocxWriter, passing the source's lastModified.
     */
    private Object pdfToDocx(Object state) throws Throwable {
        ResultKt.throwOnFailure(state);
        PlatformExporter pdfs = context.pdfs;
        PdfToDocx convert = (PdfToDocx) operation;
        WorkItem item = input;
        File source = item.file;
        PDDocument document = pdfs.open(source);
        EngineOutput output;
        try {
            U1.m_2 extracted = PlatformExporter.extractText(convert.spec, document);
            DocSection section = (DocSection) extracted.b;
            if (section.parts.isEmpty()) {
                String notes = V1.l_2.x0(section.notes, " \u00b7 ", null, null, null, 62);
                String message = String.valueOf(StringsKt.isBlank(notes)
                        ? "\u8fd9\u4efd PDF \u6ca1\u62bd\u51fa\u53ef\u7528\u7684\u6587\u5b57" : notes)
                        + "\uff1b\u626b\u63cf\u4ef6\u8981\u7559\u6863\u5c31\u8d70\u300c\u6bcf\u9875\u5bfc\u51fa\u56fe\u7247\u300d";
                throw new IllegalArgumentException(message.toString());
            }
            ZipResult docx = DocxWriter.write(section, source.lastModified());
            File file = pdfs.outputs.createTempFile("docx");
            FilesKt.writeBytes(file, docx.bytes);
            // Detail order: part and page counts, section notes, writer notes, and then a note
            // when extractText found no lines.
            ArrayList details = new ArrayList<>(V1.l_2.B0(V1.l_2.B0(CollectionsKt.listOf(section.parts.size() + " \u6bb5 \u00b7 " + extracted.i
                    + " \u9875"), section.notes), docx.notes));
            if (((List) extracted.j).isEmpty()) {
                details.add("\u6ca1\u91cf\u5230\u4efb\u4f55\u4e00\u884c");
            }
            output = new EngineOutput(MediaUtils.buildOutputFileName(item.name, "Word", "docx"), file, V1.l_2.x0(details, " \u00b7 ", null, null, null, 62));
        } finally {
            try {
                document.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return CollectionsKt.listOf(output);
    }

    /**
     * Creates a new task with the same context, input, operation and index, bound to the given
     * continuation, and runs l at once with U1.o_2.a as state. Each listed case passes its own
     * number, and any other index becomes 29, which l also sends to the subtitle branch.
     */
    @Override
    public final Object f(Object continuation) {
        Y1.d_2 next = (Y1.d_2) continuation;
        switch (index) {
            case 0:
                return new OperationTask(context, input, operation, next, 0).l(U1.o_2.a);
            case 1:
                return new OperationTask(context, input, operation, next, 1).l(U1.o_2.a);
            case 2:
                return new OperationTask(context, input, operation, next, 2).l(U1.o_2.a);
            case 3:
                return new OperationTask(context, input, operation, next, 3).l(U1.o_2.a);
            case 4:
                return new OperationTask(context, input, operation, next, 4).l(U1.o_2.a);
            case 5:
                return new OperationTask(context, input, operation, next, 5).l(U1.o_2.a);
            case 6:
                return new OperationTask(context, input, operation, next, 6).l(U1.o_2.a);
            case 7:
                return new OperationTask(context, input, operation, next, 7).l(U1.o_2.a);
            case 8:
                return new OperationTask(context, input, operation, next, 8).l(U1.o_2.a);
            case 9:
                return new OperationTask(context, input, operation, next, 9).l(U1.o_2.a);
            case 10:
                return new OperationTask(context, input, operation, next, 10).l(U1.o_2.a);
            case 11:
                return new OperationTask(context, input, operation, next, 11).l(U1.o_2.a);
            case 12:
                return new OperationTask(context, input, operation, next, 12).l(U1.o_2.a);
            case 13:
                return new OperationTask(context, input, operation, next, 13).l(U1.o_2.a);
            case 14:
                return new OperationTask(context, input, operation, next, 14).l(U1.o_2.a);
            case 15:
                return new OperationTask(context, input, operation, next, 15).l(U1.o_2.a);
            case 16:
                return new OperationTask(context, input, operation, next, 16).l(U1.o_2.a);
            case 17:
                return new OperationTask(context, input, operation, next, 17).l(U1.o_2.a);
            case 18:
                return new OperationTask(context, input, operation, next, 18).l(U1.o_2.a);
            case 19:
                return new OperationTask(context, input, operation, next, 19).l(U1.o_2.a);
            case 20:
                return new OperationTask(context, input, operation, next, 20).l(U1.o_2.a);
            case 21:
                return new OperationTask(context, input, operation, next, 21).l(U1.o_2.a);
            case 22:
                return new OperationTask(context, input, operation, next, 22).l(U1.o_2.a);
            case 23:
                return new OperationTask(context, input, operation, next, 23).l(U1.o_2.a);
            case 24:
                return new OperationTask(context, input, operation, next, 24).l(U1.o_2.a);
            case 25:
                return new OperationTask(context, input, operation, next, 25).l(U1.o_2.a);
            case 26:
                return new OperationTask(context, input, operation, next, 26).l(U1.o_2.a);
            case 27:
                return new OperationTask(context, input, operation, next, 27).l(U1.o_2.a);
            case 28:
                return new OperationTask(context, input, operation, next, 28).l(U1.o_2.a);
            default:
                return new OperationTask(context, input, operation, next, 29).l(U1.o_2.a);
        }
    }

    /**
     * Dispatches on index. Every branch writes its result into the owning module's outputs
     * directory and returns either one EngineOutput wrapped by CollectionsKt.listOf or a list of them. Index
     * 29 and any higher value fall into the subtitle branch.
     */
    @Override
    public final Object l(Object state) {
        // Every branch first calls ResultKt.throwOnFailure(state), so a failure passed in as state
        // is thrown before any file is touched. The catch below then rethrows it unchanged through
        // rethrow.
        try {
            WorkItem item = this.input;
            ConvertOption option = this.operation;
            ExportModule module = context;
            switch (this.index) {
                case 0:
                    {
                        ResultKt.throwOnFailure(state);
                        ConvertImage convert = (ConvertImage) option;
                        // Converts an image to another format: it decodes the image, caps it to
                        // maxEdge and encodes it once at the chosen quality.
                        Bitmap bitmap = FilePreviews.decodeBitmap(item.file);
                        Bitmap scaled = FilePreviews.scaleDown(bitmap, convert.maxEdge);
                        ImageFormat format = convert.format;
                        byte[] bytes = FilePreviews.encodeBitmap(scaled, format, convert.quality);
                        // scaleDown may hand back its input. The branch recycles scaled when it
                        // differs from bitmap and bitmap otherwise, so the same object is never
                        // recycled twice.
                        if (scaled != bitmap) {
                            scaled.recycle();
                        } else {
                            bitmap.recycle();
                        }
                        String extension = format.extension;
                        // The empty suffix keeps the source name, so only the extension changes.
                        String name = MediaUtils.buildOutputFileName(item.name, "", extension);
                        File file = module.outputs.createTempFile(extension);
                        FilesKt.writeBytes(file, bytes);
                        String detail = Formats.size(bytes.length);
                        return CollectionsKt.listOf(new EngineOutput(name, file, detail));
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(state);
                        // Converts each non-empty sheet of a workbook read by SheetReader into a
                        // CSV file with the chosen delimiter and line ending.
                        DocumentExporter sheets = module.sheets;
                        OdsToCsv convert = (OdsToCsv) option;
                        Delimiter delimiter = convert.delimiter;
                        LineEnding ending = convert.ending;
                        ParsedDocument workbook = SheetReader.read(item);
                        ArrayList nonEmpty = new ArrayList<>();
                        ArrayList allSheets = workbook.pages;
                        for (Object sheet : allSheets) {
                            if (!((Sheet) sheet).rows.isEmpty()) {
                                nonEmpty.add(sheet);
                            }
                        }
                        ArrayList notes = workbook.notes;
                        // A workbook whose sheets are all empty fails, and the error joins its
                        // notes with a final message.
                        if (nonEmpty.isEmpty()) {
                            String message = V1.l_2.x0(V1.l_2.C0(notes, "\u6bcf\u5f20\u8868\u90fd\u662f\u7a7a\u7684"),
                                    " \u00b7 ", null, null, null, 62).toString();
                            throw new IllegalArgumentException(message);
                        }
                        ArrayList outputs = new ArrayList<>(V1.n_2.i0(nonEmpty));
                        for (Object entry : nonEmpty) {
                            Sheet sheet = (Sheet) entry;
                            // Every output's detail starts with all the workbook notes, followed
                            // by the size, with the column count taken from the widest row.
                            ArrayList details = new ArrayList<>(notes);
                            List rows = sheet.rows;
                            int rowCount = rows.size();
                            Iterator rowIterator = rows.iterator();
                            if (!rowIterator.hasNext()) {
                                throw new NoSuchElementException();
                            }
                            int maxColumns = ((List) rowIterator.next()).size();
                            while (rowIterator.hasNext()) {
                                int columns = ((List) rowIterator.next()).size();
                                if (maxColumns < columns) {
                                    maxColumns = columns;
                                }
                            }
                            details.add(rowCount + " \u884c \u00d7 " + maxColumns + " \u5217");
                            // The total counts all sheets, empty ones included, and the suffix
                            // rule also looks at all sheets. A one-sheet workbook gets an empty
                            // suffix; otherwise the sheet name is sanitized and cut to 24
                            // characters.
                            if (allSheets.size() > 1) {
                                details.add("\u8fd9\u672c\u5de5\u4f5c\u7c3f\u5171 " + allSheets.size() + " \u5f20\u8868");
                            }
                            String suffix = allSheets.size() == 1 ? "" : StringsKt.take(MediaUtils.sanitizeFileName(sheet.name), 24);
                            String name = MediaUtils.buildOutputFileName(item.name, suffix, "csv");
                            File file = sheets.outputs.createTempFile("csv");
                            FilesKt.writeText(file, CsvCodec.writeDelimitedRows(rows, delimiter, ending, 8), r2.a_2.a);
                            String detail = V1.l_2.x0(details, " \u00b7 ", null, null, null, 62);
                            outputs.add(new EngineOutput(name, file, detail));
                        }
                        return outputs;
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(state);
                        PlatformExporter pdfs = module.pdfs;
                        // Extracts the spec's pages in the order PageRangeParser gives them and
                        // names the output after the spec.
                        String spec = ((ExtractPdfPages) option).spec;
                        PDDocument document = pdfs.open(item.file);
                        EngineOutput output;
                        try {
                            ArrayList ranges = PageRangeParser.parse(spec);
                            ArrayList pages = PageRangeParser.expandPages(document.getNumberOfPages(), ranges);
                            File file = pdfs.outputs.createTempFile("pdf");
                            pdfs.writePages(document, pages, file, new NoOpPageAction());
                            String trimmed = StringsKt.trim(spec).toString();
                            // The spec is split on runs of whitespace, commas, semicolons and the
                            // other separators in the character class. Empty pieces are dropped
                            // and the rest are joined with +, so 1-3, 5 becomes 1-3+5 after the
                            // prefix.
                            Pattern pattern = Pattern.compile("[\\s,\uff0c\u3001;\uff1b]+");
                            StringsKt.requireNonNegativeLimit(0);
                            Matcher matcher = pattern.matcher(trimmed);
                            Iterable pieces;
                            if (!matcher.find()) {
                                pieces = CollectionsKt.listOf(trimmed.toString());
                            } else {
                                ArrayList split = new ArrayList<>(10);
                                int start = 0;
                                // Text between matches is collected, then the tail after the last
                                // match. A do-while is used because find() has already succeeded
                                // once.
                                do {
                                    split.add(trimmed.subSequence(start, matcher.start()).toString());
                                    start = matcher.end();
                                } while (matcher.find());
                                split.add(trimmed.subSequence(start, trimmed.length()).toString());
                                pieces = split;
                            }
                            ArrayList nonEmpty = new ArrayList<>();
                            for (Object piece : pieces) {
                                if (((String) piece).length() > 0) {
                                    nonEmpty.add(piece);
                                }
                            }
                            String suffix = "\u9875" + V1.l_2.x0(nonEmpty, "+", null, null, null, 62);
                            String name = MediaUtils.buildOutputFileName(item.name, suffix, "pdf");
                            String detail = "\u5171 " + pages.size() + " \u9875";
                            output = new EngineOutput(name, file, detail);
                        } finally {
                            try {
                                document.close();
                            } catch (Throwable e) {
                                ResultKt.createFailure(e);
                            }
                        }
                        return CollectionsKt.listOf(output);
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(state);
                        // Renders a CSV file as one HTML table, detecting the text encoding and
                        // the delimiter automatically.
                        DocumentExporter texts = module.texts;
                        CsvToHtml convert = (CsvToHtml) option;
                        DecodedText decoded = TextDecoder.decode(DocumentExporter.readBytes(item), null);
                        String text = decoded.text;
                        StringTable table = CsvCodec.parse(text, CsvCodec.detect(text));
                        List rows = table.rows;
                        if (rows.isEmpty()) {
                            throw new IllegalArgumentException("\u8fd9\u4efd CSV \u91cc\u4e00\u884c\u5185\u5bb9\u90fd\u6ca1\u6709");
                        }
                        // pad short rows with empty cells on the right
                        ArrayList padded = new ArrayList<>(V1.n_2.i0(rows));
                        for (List row : (List<List>) rows) {
                            // Rows shorter than getColumnCount() get empty strings on the right:
                            // with 4 columns, a 2-cell row gains 2 blanks.
                            int missing = table.getColumnCount() - row.size();
                            ArrayList filler = new ArrayList<>(missing);
                            for (int k = 0; k < missing; k++) {
                                filler.add("");
                            }
                            padded.add(V1.l_2.B0(row, filler));
                        }
                        // header tells ListBlock whether the first row is a heading row.
                        boolean header = convert.header;
                        List blocks = CollectionsKt.listOf(new ListBlock(padded, header));
                        String title = convert.title;
                        String fileName = item.name;
                        // The title fallback matches the PDF-to-HTML job, with the dot cut applied
                        // to base.
                        if (StringsKt.isBlank(title)) {
                            int slash = Math.max(r2.k_2.f0(fileName, '/', 0, 6), r2.k_2.f0(fileName, '\\', 0, 6));
                            String base;
                            if (slash >= 0) {
                                base = fileName.substring(slash + 1);
                            } else {
                                base = fileName;
                            }
                            int dot = r2.k_2.f0(base, '.', 0, 6);
                            if (dot > 0) {
                                title = base.substring(0, dot);
                            } else {
                                title = base;
                            }
                        }
                        List noNotes = V1.t_2.b;
                        // The language tag is derived from a DocSection that wraps the same blocks
                        // with no notes.
                        HtmlPage page = HtmlWriter.write(title, blocks, Formats.languageTag(new DocSection(blocks, noNotes)));
                        ArrayList details = new ArrayList<>();
                        details.add(header ? "\u7b2c\u4e00\u884c\u5199\u6210\u8868\u5934\uff08<th>\uff09"
                                : "\u9996\u884c\u5f53\u6570\u636e\u884c\uff0c\u6ca1\u6709\u8868\u5934");
                        details.add(padded.size() + " \u884c \u00d7 " + table.getColumnCount() + " \u5217");
                        // getWarnings() lists the rows whose width differs from the rest, and they
                        // are reported together in one note.
                        if (!table.getWarnings().isEmpty()) {
                            details.add("\u7b2c " + V1.l_2.x0(table.getWarnings(), "\u3001", null, null, null, 62)
                                    + " \u884c\u7684\u5217\u6570\u8ddf\u522b\u5904\u4e0d\u4e00\u6837\uff0c\u53f3\u8fb9\u8865\u4e86\u7a7a\u683c\u5b50");
                        }
                        details.add("\u6309 " + decoded.encoding.label + " \u8bfb" + (decoded.hasBom ? "\uff08\u6e90\u5e26 BOM\uff09" : ""));
                        File file = texts.outputs.createTempFile("html");
                        Charset utf8 = r2.a_2.a;
                        FilesKt.writeText(file, (String) page.html, utf8);
                        String name = MediaUtils.buildOutputFileName(fileName, "\u7f51\u9875", "html");
                        ArrayList shown = new ArrayList<>();
                        for (Object part : details) {
                            if (!StringsKt.isBlank((String) part)) {
                                shown.add(part);
                            }
                        }
                        String detail = V1.l_2.x0(shown, " \u00b7 ", null, null, null, 62);
                        return CollectionsKt.listOf(new EngineOutput(name, file, detail));
                    }
                case 4:
                    // Cases 4, 5 and 7 to 28 hand the same state to private helpers; cases 0 to 3,
                    // 6 and the default run inline.
                    return pdfToHtml(state);
                case 5:
                    return insertBlankPages(state);
                case 6:
                    {
                        ResultKt.throwOnFailure(state);
                        // Crops the same margin from all four sides of every page by shrinking
                        // both the media box and the crop box. Content is not moved or scaled.
                        PlatformExporter pdfs = module.pdfs;
                        int margin = ((CropPdfPages) option).marginPt;
                        // The margin must lie in 1 to 500 points inclusive.
                        if (1 > margin || margin >= 501) {
                            throw new IllegalArgumentException("\u56db\u8fb9\u5404\u88c1 1~500 pt");
                        }
                        PDDocument document = pdfs.open(item.file);
                        EngineOutput output;
                        try {
                            Iterable pages = document.getPages();
                            for (PDPage page : (Iterable<PDPage>) pages) {
                                PDRectangle mediaBox = page.getMediaBox();
                                float width = mediaBox.getWidth();
                                float both = margin * 2;
                                // Each page must keep at least 10 points each way after losing 2 ×
                                // margin. The first page that cannot stops the job before anything
                                // is saved.
                                if (!(width - both >= 10.0F) || !(mediaBox.getHeight() - both >= 10.0F)) {
                                    String message = ("\u88c1\u6389 " + margin
                                            + " pt \u540e\u5269\u4e0b\u7684\u9875\u9762\u592a\u5c0f\uff08\u539f\u9875 "
                                            + mediaBox.getWidth() + "\u00d7" + mediaBox.getHeight() + " pt\uff09")
                                            .toString();
                                    throw new IllegalArgumentException(message);
                                }
                                float inset = margin;
                                // A 595 by 842 page with margin 36 gets a box at (36, 36)
                                // measuring 523 by 770, measured from the page's own lower-left
                                // corner.
                                PDRectangle rectangle = new PDRectangle(mediaBox.getLowerLeftX() + inset,
                                        mediaBox.getLowerLeftY() + inset, mediaBox.getWidth() - both,
                                        mediaBox.getHeight() - both);
                                page.setMediaBox(rectangle);
                                page.setCropBox(rectangle);
                            }
                            File file = pdfs.outputs.createTempFile("pdf");
                            document.save(file);
                            String name = MediaUtils.buildOutputFileName(item.name, "\u88c1\u8fb9", "pdf");
                            String detail = document.getNumberOfPages() + " \u9875\u56db\u8fb9\u5404\u6536 " + margin
                                    + " pt\uff08\u5185\u5bb9\u4e0d\u91cd\u6392\uff09";
                            output = new EngineOutput(name, file, detail);
                        } finally {
                            try {
                                document.close();
                            } catch (Throwable e) {
                                ResultKt.createFailure(e);
                            }
                        }
                        return CollectionsKt.listOf(output);
                    }
                case 7:
                    return extractImages(state);
                case 8:
                    return pdfToEpub(state);
                case 9:
                    return removePages(state);
                case 10:
                    return rotatePages(state);
                case 11:
                    return splitIntoParts(state);
                case 12:
                    return pdfToText(state);
                case 13:
                    return pdfToDocx(state);
                case 14:
                    return pdfToCsv(state);
                case 15:
                    return pdfToXlsx(state);
                case 16:
                    return compressImage(state);
                case 17:
                    return addPageNumbers(state);
                case 18:
                    return addWatermark(state);
                case 19:
                    return pdfToImages(state);
                case 20:
                    return editMetadata(state);
                case 21:
                    return encryptPdf(state);
                case 22:
                    return decryptPdf(state);
                case 23:
                    return compressGif(state);
                case 24:
                    return gifToImages(state);
                case 25:
                    return trimVideo(state);
                case 26:
                    return reorderPages(state);
                case 27:
                    return videoToImage(state);
                case 28:
                    return convertTextEncoding(state);
                default:
                    {
                        // Converts a subtitle file. The source format is chosen from the content
                        // first, then from the file extension, then from every other known format
                        // in turn. The cues are sorted and written in the target format, and the
                        // detail reports the detection, the cue count, decode errors, problems in
                        // the source and what the target cannot keep.
                        ResultKt.throwOnFailure(state);
                        DocumentExporter texts = module.texts;
                        ConvertSubtitle convert = (ConvertSubtitle) option;
                        byte[] bytes = DocumentExporter.readBytes(item);
                        DecodedText decoded = TextDecoder.decode(bytes, convert.source);
                        String fileName = item.name;
                        String text = decoded.text;
                        // The extension is the text after the last dot, or empty when there is
                        // none. The first format whose extension matches, ignoring case, becomes
                        // byExtension.
                        String extension = StringsKt.substringAfterLast(fileName, '.', "");
                        Iterator formats = SubtitleFormat.entries.iterator();
                        SubtitleFormat byExtension = null;
                        while (formats.hasNext()) {
                            SubtitleFormat format = (SubtitleFormat) formats.next();
                            if (format.extension.equalsIgnoreCase(extension)) {
                                byExtension = format;
                                break;
                            }
                        }
                        // sniff the format from the content: a WEBVTT header or ASS section names
                        String trimmedStart = StringsKt.trimStart(text).toString();
                        String firstLine = (String) SequencesKt.firstOrNull(r2.k_2.h0(trimmedStart));
                        String firstTrimmed;
                        if (firstLine != null) {
                            firstTrimmed = StringsKt.trim(firstLine).toString();
                        } else {
                            firstTrimmed = null;
                        }
                        SubtitleFormat byContent;
                        // A first line starting with WEBVTT (case-sensitive) marks VTT. Otherwise,
                        // any element of r2.k_2.h0(trimmedStart) that trims to one of the three
                        // section headers marks ASS.
                        if (!StringsKt.startsWith(firstTrimmed == null ? "" : firstTrimmed, "WEBVTT", false)) {
                            byContent = null;
                            q2.e_2 lines = r2.k_2.h0(trimmedStart);
                            for (Iterator lineIterator = ((q2.f_2) lines.c).iterator(); lineIterator.hasNext();) {
                                String line = (String) lines.b.f(lineIterator.next());
                                String trimmedLine = StringsKt.trim(line).toString();
                                if (Intrinsics.areEqual(trimmedLine, "[Script Info]")
                                        || Intrinsics.areEqual(trimmedLine, "[Events]")
                                        || Intrinsics.areEqual(trimmedLine, "[V4+ Styles]")) {
                                    byContent = SubtitleFormat.Ass;
                                    break;
                                }
                            }
                        } else {
                            byContent = SubtitleFormat.Vtt;
                        }
                        // A sniffed format that fails to parse is discarded, so content detection
                        // is only a hint.
                        if (byContent != null) {
                            Object attempt;
                            try {
                                attempt = SubtitleParser.parse(byContent, text);
                            } catch (Throwable e) {
                                attempt = ResultKt.createFailure(e);
                            }
                            if (attempt instanceof kotlin.Result.Failure) {
                                byContent = null;
                            }
                        }
                        U1.h_2 chosen = null;
                        // Fallback order: the extension's format, then each other entry in the
                        // order V1.b_2 walks SubtitleFormat.entries, stopping at the first that
                        // parses. chosen holds the detected format in b and the extension's format
                        // in i, which is null when the extension's own format parsed.
                        if (byContent == null) {
                            if (byExtension != null) {
                                Object attempt;
                                try {
                                    attempt = SubtitleParser.parse(byExtension, text);
                                } catch (Throwable e) {
                                    attempt = ResultKt.createFailure(e);
                                }
                                if (!(attempt instanceof kotlin.Result.Failure)) {
                                    chosen = new U1.h_2(byExtension, null);
                                }
                            }
                            if (chosen == null) {
                                ArrayList tried = new ArrayList<>();
                                b2.a_2 all = SubtitleFormat.entries;
                                V1.b_2 candidates = new V1.b_2(0, all);
                                while (true) {
                                    if (!candidates.hasNext()) {
                                        String message;
                                        // When all fail, the error names the extension's format or
                                        // a default label, the formats tried, and the parse
                                        // message from the extension's format.
                                        if (byExtension != null) {
                                            Object attempt;
                                            try {
                                                attempt = SubtitleParser.parse(byExtension, text);
                                            } catch (Throwable e) {
                                                attempt = ResultKt.createFailure(e);
                                            }
                                            Throwable error = U1.k_2.a(attempt);
                                            if (error != null) {
                                                message = error.getMessage();
                                            } else {
                                                message = null;
                                            }
                                        } else {
                                            message = null;
                                        }
                                        String named = byExtension != null ? byExtension.label : "\u672a\u77e5";
                                        String reason = message == null ? "" : "\uff08" + message + "\uff09";
                                        String full = "\u6269\u5c55\u540d\u5199\u7684\u662f " + named + "\uff0c\u4f46\u6309 "
                                                + V1.l_2.x0(tried, "/", null, null, null, 62)
                                                + " \u90fd\u89e3\u4e0d\u901a" + reason;
                                        throw new SubtitleParseException(1, full);
                                    }
                                    SubtitleFormat candidate = (SubtitleFormat) candidates.next();
                                    if (candidate != byExtension) {
                                        Object attempt;
                                        try {
                                            attempt = SubtitleParser.parse(candidate, text);
                                        } catch (Throwable e) {
                                            attempt = ResultKt.createFailure(e);
                                        }
                                        if (!(attempt instanceof kotlin.Result.Failure)) {
                                            chosen = new U1.h_2(candidate, byExtension);
                                            break;
                                        }
                                        tried.add(candidate.label);
                                    }
                                }
                            }
                        } else {
                            chosen = new U1.h_2(byContent, byExtension);
                        }
                        SubtitleFormat detected = (SubtitleFormat) chosen.b;
                        SubtitleFormat named = (SubtitleFormat) chosen.i;
                        // The chosen format is parsed again here, and these cues are used from now
                        // on.
                        List cues = SubtitleParser.parse(detected, text);
                        SubtitleFormat target = convert.target;
                        File file = texts.outputs.createTempFile(target.extension);
                        // Cues are sorted for writing with compareBy over FormatMapper(7) and then
                        // FormatMapper(8). The count checks below read the unsorted list, except
                        // the overlap check, which sorts on its own.
                        Iterable sorted = CollectionsKt.sortedWith(cues, ComparisonsKt.compareBy(new FormatMapper(7), new FormatMapper(8)));
                        // The target's ordinal picks the writer. 0 writes numbered blocks with
                        // comma-separated milliseconds, 1 a WEBVTT header with dot-separated
                        // milliseconds, 2 one line per cue with only the start time, and 3 a fixed
                        // script header plus one Dialogue line per cue. Any other ordinal throws
                        // U1.d_2.
                        int ordinal = target.ordinal();
                        String content;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    if (ordinal != 3) {
                                        throw new U1.d_2(0);
                                    }
                                    // The header fixes a 1280 by 720 play resolution and one
                                    // Default style, and the lines of a cue are joined with the
                                    // literal \N.
                                    StringBuilder builder = new StringBuilder("[Script Info]\nScriptType: v4.00+\nPlayResX: 1280\nPlayResY: 720\n\n[V4+ Styles]\nFormat: Name, Fontname, Fontsize, PrimaryColour, Alignment\nStyle: Default,Microsoft YaHei,42,&H00FFFFFF,2\n\n[Events]\nFormat: Layer, Start, End, Style, Name, MarginL, MarginR, MarginV, Effect, Text\n");
                                    for (Cue cue : (Iterable<Cue>) sorted) {
                                        builder.append("Dialogue: 0,");
                                        builder.append(SubtitleParser.formatTimestamp(cue.startMs));
                                        builder.append(',');
                                        builder.append(SubtitleParser.formatTimestamp(cue.endMs));
                                        builder.append(",Default,,0,0,0,,");
                                        builder.append(V1.l_2.x0(cue.lines, "\\N", null, null, null, 62));
                                        builder.append('\n');
                                    }
                                    content = builder.toString();
                                } else {
                                    StringBuilder builder = new StringBuilder();
                                    for (Cue cue : (Iterable<Cue>) sorted) {
                                        Object[] values = new Object[4];
                                        long start = cue.startMs;
                                        // Only the start time is written, as minutes, seconds and
                                        // hundredths: 83450 ms gives 1, 23 and 45, written as
                                        // [01:23.45]. Minutes do not wrap at 60, so times past an
                                        // hour keep counting minutes. Cue lines are joined with
                                        // spaces and trimmed.
                                        values[0] = start / 60000L;
                                        values[1] = start % 60000L / 1000L;
                                        values[2] = start % 1000L / 10L;
                                        values[3] = StringsKt.trim(r2.r_2.K(V1.l_2.x0(cue.lines, " ", null, null, null, 62), '\n',
                                                ' ')).toString();
                                        builder.append(String.format("[%02d:%02d.%02d]%s", Arrays.copyOf(values, 4)));
                                        builder.append('\n');
                                    }
                                    content = builder.toString();
                                }
                            } else {
                                StringBuilder builder = new StringBuilder("WEBVTT\n\n");
                                for (Cue cue : (Iterable<Cue>) sorted) {
                                    builder.append(SubtitleParser.formatTimestampWithPattern(cue.startMs, "%02d:%02d:%02d.%03d"));
                                    builder.append(" --> ");
                                    builder.append(SubtitleParser.formatTimestampWithPattern(cue.endMs, "%02d:%02d:%02d.%03d"));
                                    builder.append('\n');
                                    builder.append(V1.l_2.x0(cue.lines, "\n", null, null, null, 62));
                                    builder.append("\n\n");
                                }
                                content = builder.toString();
                            }
                        } else {
                            StringBuilder builder = new StringBuilder();
                            // Cue numbers start at 1 and follow the sorted order.
                            int number = 0;
                            for (Object entry : sorted) {
                                number++;
                                Cue cue = (Cue) entry;
                                builder.append(number);
                                builder.append('\n');
                                builder.append(SubtitleParser.formatTimestampWithPattern(cue.startMs, "%02d:%02d:%02d,%03d"));
                                builder.append(" --> ");
                                builder.append(SubtitleParser.formatTimestampWithPattern(cue.endMs, "%02d:%02d:%02d,%03d"));
                                builder.append('\n');
                                builder.append(V1.l_2.x0(cue.lines, "\n", null, null, null, 62));
                                builder.append("\n\n");
                            }
                            content = builder.toString();
                        }
                        // content is written to the temp file through f2.d_2.f0.
                        f2.d_2.f0(file, content);
                        ArrayList details = new ArrayList<>();
                        String detectedLabel = detected.label;
                        // When the extension named a different format from the one detected, the
                        // detail says so; otherwise it names only the detected source.
                        details.add(named != null && named != detected
                                ? "\u6269\u5c55\u540d\u5199\u7684\u662f " + named.label
                                + "\uff0c\u6309\u5185\u5bb9\u5224\u4e3a " + detectedLabel : "\u6e90 ".concat(detectedLabel));
                        details.add(cues.size() + " \u6761");
                        // decoded.errors counts the places where the text decoder could not read
                        // the source.
                        int unreadable = decoded.errors;
                        if (unreadable != 0) {
                            details.add("\u6e90\u7f16\u7801\u6709 " + unreadable + " \u5904\u8bfb\u4e0d\u51fa");
                        }
                        ArrayList problems = new ArrayList<>();
                        int backwards = 0;
                        for (Object entry : cues) {
                            Cue cue = (Cue) entry;
                            if (cue.endMs < cue.startMs) {
                                backwards++;
                            }
                        }
                        if (backwards > 0) {
                            problems.add(backwards + " \u6761\u7ed3\u675f\u65f6\u95f4\u6bd4\u5f00\u59cb\u8fd8\u65e9");
                        }
                        int withoutText = 0;
                        for (Object entry : cues) {
                            // A cue counts as empty when every one of its lines is blank, which
                            // includes a cue with no lines at all.
                            boolean allBlank = true;
                            for (Object line : ((Cue) entry).lines) {
                                if (!StringsKt.isBlank((String) line)) {
                                    allBlank = false;
                                    break;
                                }
                            }
                            if (allBlank) {
                                withoutText++;
                            }
                        }
                        if (withoutText > 0) {
                            problems.add(withoutText + " \u6761\u6ca1\u6709\u6b63\u6587");
                        }
                        // Overlap is counted in start-time order: a cue that starts before
                        // the previous one ends counts once.
                        List ordered = CollectionsKt.sortedWith(cues, new PageComparator(9));
                        int overlaps = 0;
                        // Cues 0-2000, 1500-3000 and 3000-4000 give one overlap; a cue that starts
                        // exactly where the last one ended does not count.
                        for (int k = 1; k < ordered.size(); k++) {
                            if (((Cue) ordered.get(k)).startMs < ((Cue) ordered.get(k - 1)).endMs) {
                                overlaps++;
                            }
                        }
                        if (overlaps > 0) {
                            problems.add(overlaps + " \u6761\u4e0e\u4e0a\u4e00\u6761\u65f6\u95f4\u91cd\u53e0");
                        }
                        for (Object problem : problems) {
                            details.add("\u539f\u4ef6" + (String) problem);
                        }
                        // what the target format cannot keep
                        ArrayList losses = new ArrayList<>();
                        // Target limits are checked only when there are cues. A format without end
                        // times and a single-line format each add one loss.
                        if (!target.hasEnd && !cues.isEmpty()) {
                            losses.add("\u7ed3\u675f\u65f6\u95f4\uff08" + target.label
                                    + " \u53ea\u6709\u5f00\u59cb\u65f6\u95f4\uff0c\u518d\u8f6c\u56de\u53bb\u65f6\u6309\u9ed8\u8ba4\u505c\u7559\u65f6\u957f\u8865\uff09");
                        }
                        if (!target.multiline && !cues.isEmpty()) {
                            for (Object entry : cues) {
                                if (((Cue) entry).lines.size() > 1) {
                                    losses.add("\u591a\u884c\u6b63\u6587\u4f1a\u5e76\u6210\u4e00\u884c");
                                    break;
                                }
                            }
                        }
                        int precision = target.precision;
                        if (!cues.isEmpty()) {
                            // Any cue whose start or end is not a multiple of target.precision
                            // adds the precision loss once. With a precision of 10, a start of
                            // 1234 ms triggers it.
                            for (Object entry : cues) {
                                Cue cue = (Cue) entry;
                                long step = precision;
                                if (cue.startMs % step == 0L && cue.endMs % step == 0L) {
                                    continue;
                                }
                                losses.add("\u65f6\u95f4\u8f74\u7cbe\u5ea6\u964d\u5230 " + precision + " \u6beb\u79d2");
                                break;
                            }
                        }
                        ArrayList allLosses = new ArrayList<>(losses);
                        int sourcePrecision = detected.precision;
                        // A coarser target than the detected source adds a second, differently
                        // worded precision note. distinct() removes only identical strings, so
                        // both notes can appear.
                        if (precision > sourcePrecision) {
                            allLosses.add("\u65f6\u95f4\u8f74\u7cbe\u5ea6\u4ece " + sourcePrecision + " \u6beb\u79d2\u964d\u5230 "
                                    + precision + " \u6beb\u79d2");
                        }
                        for (Object loss : CollectionsKt.distinct(allLosses)) {
                            details.add("\u8f6c\u8fc7\u53bb\u4f1a\u4e22" + (String) loss);
                        }
                        // The result keeps the source file name with an empty suffix and takes the
                        // target's extension.
                        String name = MediaUtils.buildOutputFileName(fileName, "", target.extension);
                        String detail = V1.l_2.x0(details, " \u00b7 ", null, null, null, 62);
                        return CollectionsKt.listOf(new EngineOutput(name, file, detail));
                    }
            }
        } catch (Throwable thrown) {
            // rethrow throws thrown itself, so callers see the original exception type; the throw
            // keyword here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time, and the declared
        // RuntimeException is never actually returned.
        throw (T) thrown;
    }
}
