/*
 * Runs one of four batch exports over a list of work items, chosen by variant: 0 merges images
 * into an animated GIF, 1 packs the files into a zip, 2 writes a tar and gzips it, and any other
 * value lays images out as pages of a PDF. f makes a copy of the task with a new continuation and
 * calls l, which does the work. host supplies the temp-file creators and exporters, items the
 * input files in order, and operation the GIF or PDF settings. Each branch writes its result to a
 * temporary file and returns a one-element list holding an EngineOutput with a name built from the
 * first item's name, that file and a short summary text.
 */
package app.export;

import app.convert.ConvertOption;
import app.convert.ImagesToGif;
import app.convert.ImagesToPdf;
import app.convert.PaperSize;
import app.download.WorkItem;
import app.gif.GifEncoder;
import app.gif.GifFrame;
import app.media2.MediaUtils;
import app.preview.FilePreviews;
import archive.ArchiveWriter;
import archive.ContentEntry;
import archive.EntryHeader;
import archive.Limits;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import app.util.Formats;

public final class BatchExportTask extends a2.i_2 implements i2.c_2 {
    /**
     * Selects the branch of l: 0 GIF, 1 zip, 2 tar.gz, any other value PDF; f passes every value
     * other than 0, 1 and 2 on as 3, which still picks the PDF branch.
     */
    public final int variant;
    public final ExportModule host;
    /**
     * Processed in list order; the first element supplies the base of every output name, and the
     * zip and tar branches pair each element with the uniquified name at the same index.
     */
    public final ArrayList items;
    /**
     * Only the GIF and PDF branches read it, casting it to ImagesToGif or ImagesToPdf; any other
     * subtype makes that cast throw ClassCastException.
     */
    public final ConvertOption operation;

    public BatchExportTask(ExportModule host, ArrayList items, ConvertOption operation, Y1.d_2 continuation, int variant) {
        super(1, continuation);
        this.variant = variant;
        this.host = host;
        this.items = items;
        this.operation = operation;
    }

    @Override
    public final Object f(Object obj) {
        // Each branch builds a fresh task with the same host, items, operation and variant, using
        // obj as the continuation, and runs l on it at once, so f returns or throws whatever l
        // does.
        switch (this.variant) {
            case 0:
                return new BatchExportTask(this.host, this.items, this.operation, (Y1.d_2) obj, 0).l(U1.o_2.a);
            case 1:
                return new BatchExportTask(this.host, this.items, this.operation, (Y1.d_2) obj, 1).l(U1.o_2.a);
            case 2:
                return new BatchExportTask(this.host, this.items, this.operation, (Y1.d_2) obj, 2).l(U1.o_2.a);
            default:
                return new BatchExportTask(this.host, this.items, this.operation, (Y1.d_2) obj, 3).l(U1.o_2.a);
        }
    }

    @Override
    public final Object l(Object obj) {
        try {
            switch (this.variant) {
                case 0: {
                    DocumentExporter documentExporter = this.host.sheetExporter;
                    ImagesToGif imagesToGif = (ImagesToGif) this.operation;
                    ArrayList items = this.items;
                    if (items.isEmpty()) {
                        throw new IllegalArgumentException("没有图片可合成");
                    }
                    // All images are decoded up front and every bitmap stays in memory until all
                    // frames are built and the recycle loop below runs.
                    ArrayList bitmaps = new ArrayList(V1.n_2.i0(items));
                    Iterator itemIterator = items.iterator();
                    while (itemIterator.hasNext()) {
                        bitmaps.add(FilePreviews.decodeBitmap(((WorkItem) itemIterator.next()).file));
                    }
                    ArrayList widths = new ArrayList(V1.n_2.i0(bitmaps));
                    Iterator widthIterator = bitmaps.iterator();
                    while (widthIterator.hasNext()) {
                        widths.add(Integer.valueOf(((Bitmap) widthIterator.next()).getWidth()));
                    }
                    ArrayList heights = new ArrayList(V1.n_2.i0(bitmaps));
                    Iterator heightIterator = bitmaps.iterator();
                    while (heightIterator.hasNext()) {
                        heights.add(Integer.valueOf(((Bitmap) heightIterator.next()).getHeight()));
                    }
                    if (widths.size() != heights.size()) {
                        throw new IllegalArgumentException("宽高数量对不上");
                    }
                    if (widths.isEmpty()) {
                        throw new IllegalArgumentException("至少一张图才能合成 GIF");
                    }
                    int sourceWidth = ((Number) V1.l_2.A0(widths)).intValue();
                    int sourceHeight = ((Number) V1.l_2.A0(heights)).intValue();
                    int longestEdge = Math.max(sourceWidth, sourceHeight);
                    int maxEdge = imagesToGif.maxEdge;
                    // A maxEdge below 1 means no edge limit, and a limit at or above the longest
                    // edge leaves scale at 1; for example 4000x3000 with maxEdge 1080 gives
                    // 1080/4000 = 0.27.
                    double scale = (1 > maxEdge || maxEdge >= longestEdge) ? 1.0d : Math.min(1.0d, (double) maxEdge / longestEdge);
                    // Keep the total pixel count of all frames within the memory budget
                    long totalPixels = (long) sourceWidth * sourceHeight * widths.size();
                    // The factor is a square root because it shrinks both edges: 30 frames of
                    // 2000x2000 total 120,000,000 pixels, sqrt(14,000,000/120,000,000) is about
                    // 0.3416, giving 683x683 frames and 13,994,670 pixels in all.
                    if (totalPixels > 14000000) {
                        scale = Math.min(scale, Math.sqrt(14000000.0d / totalPixels));
                    }
                    // Each edge is kept between 32 and its source size, so frames are never
                    // enlarged; the 32 floor can push the total above the budget again, which is
                    // why the product is checked once more.
                    int width = Math.min(Math.max(MathKt.roundToInt(sourceWidth * scale), 32), sourceWidth);
                    int height = Math.min(Math.max(MathKt.roundToInt(sourceHeight * scale), 32), sourceHeight);
                    // At the 32x32 floor each frame has 1,024 pixels, so more than 13,671 frames
                    // still exceed 14,000,000 and this throws IllegalArgumentException with the
                    // frame count and size.
                    if ((long) width * height * bitmaps.size() > 14000000) {
                        throw new IllegalArgumentException((bitmaps.size() + " 帧 " + width + "x" + height + " 还是超出内存上限，减少张数或把最长边调小").toString());
                    }
                    // GIF delays count hundredths of a second, so milliseconds are divided by 10
                    // and clamped to 2..65535: 100 ms gives 10, while 15 ms gives 1 and is raised
                    // to 2, reported as 20 ms in the summary.
                    int delay = RangesKt.coerceIn(imagesToGif.frameDelayMs / 10, 2, 65535);
                    ArrayList frames = new ArrayList(V1.n_2.i0(bitmaps));
                    Iterator bitmapIterator = bitmaps.iterator();
                    while (bitmapIterator.hasNext()) {
                        Bitmap bitmap = (Bitmap) bitmapIterator.next();
                        // Every frame shares one size; each source is letterboxed onto an opaque
                        // white canvas (-1 is ARGB white), so images of other shapes still fit.
                        Bitmap frameBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(frameBitmap);
                        canvas.drawColor(-1);
                        // fit keeps the aspect ratio and may exceed 1 for small sources: a
                        // 1000x1000 image in a 1080x810 frame gets fit 0.81 and is drawn 810x810
                        // at x 135, y 0.
                        float fit = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
                        // Floored at 1 pixel so createScaledBitmap never receives a zero
                        // dimension.
                        int scaledWidth = Math.max(MathKt.roundToInt(bitmap.getWidth() * fit), 1);
                        int scaledHeight = Math.max(MathKt.roundToInt(bitmap.getHeight() * fit), 1);
                        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                        canvas.drawBitmap(scaledBitmap, (width - scaledWidth) / 2.0f, (height - scaledHeight) / 2.0f, null);
                        // createScaledBitmap can return the source itself when the size is
                        // unchanged; the sources are recycled only in the loop below.
                        if (scaledBitmap != bitmap) {
                            scaledBitmap.recycle();
                        }
                        // Pixels are copied out as ARGB ints, one row of width values per
                        // scanline, and the frame bitmap is freed at once so only the int arrays
                        // build up; the budget check keeps width * height far below int overflow.
                        int[] pixels = new int[width * height];
                        frameBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                        frameBitmap.recycle();
                        frames.add(new GifFrame(pixels, delay));
                    }
                    Iterator recycleIterator = bitmaps.iterator();
                    while (recycleIterator.hasNext()) {
                        ((Bitmap) recycleIterator.next()).recycle();
                    }
                    // The encoder gets all frames at once and returns the whole file as a byte
                    // array, written to a temp file from the sheet exporter.
                    byte[] gifBytes = new GifEncoder(width, height, 0, 256).encode(frames);
                    String name = MediaUtils.buildOutputFileName(((WorkItem) CollectionsKt.first(items)).name, "合成", "gif");
                    File gifFile = documentExporter.tempFiles.createTempFile("gif");
                    FilesKt.writeBytes(gifFile, gifBytes);
                    String summary = frames.size() + " 帧 " + width + "x" + height + "，每帧 " + (delay * 10) + "ms，" + Formats.size(gifBytes.length);
                    return CollectionsKt.listOf(new EngineOutput(name, gifFile, summary));
                }
                case 1: {
                    ExportModule host = this.host;
                    ArrayList items = this.items;
                    // Names are sanitized and then made unique; the index loop below relies on
                    // uniqueNames having one entry per item in the same order.
                    ArrayList names = new ArrayList(V1.n_2.i0(items));
                    Iterator nameIterator = items.iterator();
                    while (nameIterator.hasNext()) {
                        names.add(MediaUtils.sanitizeFileName(((WorkItem) nameIterator.next()).name));
                    }
                    ArrayList uniqueNames = app.media.ui.MediaUtils.makeUniqueNames(names);
                    File zipFile = host.config.createTempFile("zip");
                    RandomAccessSink sink = new RandomAccessSink(zipFile);
                    try {
                        ArrayList entries = new ArrayList(V1.n_2.i0(items));
                        Iterator entryIterator = items.iterator();
                        int index = 0;
                        while (entryIterator.hasNext()) {
                            Object next = entryIterator.next();
                            int nextIndex = index + 1;
                            // index only turns negative after int overflow past Integer.MAX_VALUE
                            // items; throwIndexOverflow then throws, so the throw null after it is
                            // never reached.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            WorkItem item = (WorkItem) next;
                            // Each entry takes its size from the WorkItem and its time from the
                            // file's lastModified, with content supplied by a FileStreamSupplier
                            // built from the item.
                            entries.add(new ContentEntry((String) uniqueNames.get(index), item.size, item.file.lastModified(), false, new FileStreamSupplier(item, 0)));
                            index = nextIndex;
                        }
                        ArchiveWriter.writeZip(entries, sink, new Limits());
                    } catch (Exception e) {
                        zipFile.delete();
                        throw e;
                    } finally {
                        try {
                            sink.close();
                        } catch (Throwable closeError) {
                            ResultKt.createFailure(closeError);
                        }
                    }
                    // The summary compares the sum of the recorded item sizes with the finished
                    // zip's length on disk.
                    long totalSize = 0;
                    Iterator sizeIterator = items.iterator();
                    while (sizeIterator.hasNext()) {
                        totalSize += ((WorkItem) sizeIterator.next()).size;
                    }
                    String name = MediaUtils.buildOutputFileName(((WorkItem) CollectionsKt.first(items)).name, "打包", "zip");
                    String summary = items.size() + " 份文件 · " + Formats.size(totalSize) + " → " + Formats.size(zipFile.length());
                    return CollectionsKt.listOf(new EngineOutput(name, zipFile, summary));
                }
                case 2: {
                    ExportModule host = this.host;
                    ArrayList items = this.items;
                    if (items.isEmpty()) {
                        throw new IllegalArgumentException("没有可选中要打包的文件");
                    }
                    ArrayList names = new ArrayList(V1.n_2.i0(items));
                    Iterator nameIterator = items.iterator();
                    while (nameIterator.hasNext()) {
                        names.add(MediaUtils.sanitizeFileName(((WorkItem) nameIterator.next()).name));
                    }
                    ArrayList uniqueNames = app.media.ui.MediaUtils.makeUniqueNames(names);
                    long totalSize = 0;
                    Iterator sizeIterator = items.iterator();
                    while (sizeIterator.hasNext()) {
                        totalSize += ((WorkItem) sizeIterator.next()).size;
                    }
                    // The tar is a scratch file: the finally below deletes it whether compression
                    // succeeds or not, so only the .tar.gz survives.
                    File tarFile = host.config.createTempFile("tar");
                    File gzFile = null;
                    try {
                        FileOutputStream tarOut = new FileOutputStream(tarFile);
                        try {
                            ArrayList entries = new ArrayList(V1.n_2.i0(items));
                            Iterator entryIterator = items.iterator();
                            int index = 0;
                            while (entryIterator.hasNext()) {
                                Object next = entryIterator.next();
                                int nextIndex = index + 1;
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                WorkItem item = (WorkItem) next;
                                // Entries pair each item with the unique name at the same index,
                                // its recorded size and its file's lastModified time.
                                entries.add(new EntryHeader((String) uniqueNames.get(index), item.size, item.file.lastModified(), new FileStreamSupplier(item, 1)));
                                index = nextIndex;
                            }
                            ArchiveWriter.writeTar(entries, tarOut);
                        } catch (Throwable writeError) {
                            // closeFinally closes tarOut while keeping writeError as the main
                            // exception; on success the call below closes it before the tar is
                            // read back.
                            CloseableKt.closeFinally(tarOut, writeError);
                            throw writeError;
                        }
                        CloseableKt.closeFinally(tarOut, null);
                        // Compress the whole tar in one go
                        gzFile = host.config.createTempFile("tar.gz");
                        FileOutputStream gzOut = new FileOutputStream(gzFile);
                        try {
                            FileInputStream tarIn = new FileInputStream(tarFile);
                            try {
                                // The whole tar is streamed into gzOut in one pass; the third
                                // argument is the first item's name with its extension stripped
                                // plus .tar.
                                ArchiveWriter.copyStream(tarIn, gzOut, MediaUtils.stripExtension(((WorkItem) CollectionsKt.first(items)).name) + ".tar");
                            } catch (Throwable readError) {
                                CloseableKt.closeFinally(tarIn, readError);
                                throw readError;
                            }
                            CloseableKt.closeFinally(tarIn, null);
                        } catch (Throwable compressError) {
                            CloseableKt.closeFinally(gzOut, compressError);
                            throw compressError;
                        }
                        CloseableKt.closeFinally(gzOut, null);
                        String name = MediaUtils.buildOutputFileName(((WorkItem) CollectionsKt.first(items)).name, "打包", "tar.gz");
                        String summary = items.size() + " 份文件 · " + Formats.size(totalSize) + " → " + Formats.size(gzFile.length()) + "（整份一起压）";
                        return CollectionsKt.listOf(new EngineOutput(name, gzFile, summary));
                    } catch (Exception e) {
                        // gzFile is still null when the failure came from writing the tar, so only
                        // a .tar.gz that was created gets deleted.
                        if (gzFile != null) {
                            gzFile.delete();
                        }
                        throw e;
                    } finally {
                        tarFile.delete();
                    }
                }
                default: {
                    PlatformExporter platformExporter = this.host.platformExporter;
                    ImagesToPdf imagesToPdf = (ImagesToPdf) this.operation;
                    PaperSize paper = imagesToPdf.paper;
                    int margin = imagesToPdf.marginDp;
                    ArrayList items = this.items;
                    if (items.isEmpty()) {
                        throw new IllegalArgumentException("没有图片可选");
                    }
                    // The document is closed in the finally below even when loading or saving
                    // fails, and errors from close are discarded.
                    PDDocument document = new PDDocument(platformExporter.memory());
                    File pdfFile = platformExporter.tempFiles.createTempFile("pdf");
                    try {
                        // The margin value is used directly as PDF points, without any unit
                        // conversion.
                        float marginPoints = margin;
                        Iterator iterator = items.iterator();
                        while (iterator.hasNext()) {
                            WorkItem item = (WorkItem) iterator.next();
                            Object loaded;
                            try {
                                // The first attempt lets PDFBox detect the image type from the
                                // file content; any throwable is kept as a failure value instead
                                // of leaving the loop.
                                loaded = PDImageXObject.createFromFileByContent(item.file, document);
                            } catch (Throwable loadError) {
                                loaded = ResultKt.createFailure(loadError);
                            }
                            if (U1.k_2.a(loaded) != null) {
                                // Content sniffing failed: retry from the raw bytes using the file name
                                loaded = PDImageXObject.createFromByteArray(document, FilesKt.readBytes(item.file), item.name);
                            }
                            PDImageXObject image = (PDImageXObject) loaded;
                            // Each image gets its own page, sized from the chosen paper and the
                            // image.
                            PDRectangle pageRect = PlatformExporter.pageRectFor(paper, image);
                            PDPage page = new PDPage(pageRect);
                            document.addPage(page);
                            float two = 2;
                            float totalMargin = marginPoints * two;
                            // Margins count on both sides and the free area is clamped to at least
                            // 1 point, so a margin wider than the page still leaves a tiny
                            // positive area.
                            float availableWidth = RangesKt.coerceAtLeast(pageRect.getWidth() - totalMargin, 1.0f);
                            float availableHeight = RangesKt.coerceAtLeast(pageRect.getHeight() - totalMargin, 1.0f);
                            // Capped at 1 so images are only shrunk: on a 600x800 page with margin
                            // 20, a 2000x1000 image gets min(560/2000, 760/1000) = 0.28 and is
                            // drawn 560x280 at x 20, y 260.
                            float scale = Math.min(Math.min(availableWidth / image.getWidth(), availableHeight / image.getHeight()), 1.0f);
                            // When scale is not positive the page is still added but left blank,
                            // keeping one page per item.
                            if (scale > 0.0f) {
                                float drawWidth = image.getWidth() * scale;
                                float drawHeight = image.getHeight() * scale;
                                PDPageContentStream contentStream = new PDPageContentStream(document, page);
                                try {
                                    // Centering uses the full page size, so the margin only limits
                                    // the drawn size, not the position.
                                    contentStream.drawImage(image, (pageRect.getWidth() - drawWidth) / two, (pageRect.getHeight() - drawHeight) / two, drawWidth, drawHeight);
                                } catch (Throwable drawError) {
                                    CloseableKt.closeFinally(contentStream, drawError);
                                    throw drawError;
                                }
                                CloseableKt.closeFinally(contentStream, null);
                            }
                        }
                        document.save(pdfFile);
                    } finally {
                        try {
                            document.close();
                        } catch (Throwable closeError) {
                            ResultKt.createFailure(closeError);
                        }
                    }
                    // The name is cut after the last / or \ and before its last dot; a dot at
                    // index 0 is kept, so dir/scan.page.png becomes scan.page and .hidden stays
                    // whole.
                    String baseName = ((WorkItem) CollectionsKt.first(items)).name;
                    int separator = Math.max(baseName.lastIndexOf('/'), baseName.lastIndexOf('\\'));
                    if (separator >= 0) {
                        baseName = baseName.substring(separator + 1);
                    }
                    int dot = baseName.lastIndexOf('.');
                    if (dot > 0) {
                        baseName = baseName.substring(0, dot);
                    }
                    // A single image gets an empty suffix; several images get a suffix carrying
                    // the item count.
                    String name = MediaUtils.buildOutputFileName(baseName, items.size() == 1 ? "" : "等" + items.size() + "张", "pdf");
                    String summary = items.size() + " 页";
                    return CollectionsKt.listOf(new EngineOutput(name, pdfFile, summary));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Passes checked exceptions through unchanged, as the Kotlin code does not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
