/*
 * Builds previews and detail rows for queued files. It converts single images and multi-frame
 * icons through a planned crop, flip, rotation and resize, and it collects label/value rows
 * describing GIFs, ZIPs, office documents, icons, PDFs, video, audio and still images.
 * buildFileInfo picks one reader by file type and turns any exception into an error string on the
 * FileDetail it returns. convertAndSave and buildIco share a pipeline: decode (decodeBitmap or the
 * icon decoder), plan with TransformPlanner, apply with transformBitmap, then encode with
 * encodeBitmap or FormatConverter. Instances also serve as InstallDiagnostics callbacks that log
 * profile-install results, gated by their code.
 */
package app.preview;

import text.ExtractedText;

import app.docx.reader.FormatMapper;
import app.docx.reader.SheetEntry;
import app.docx.reader.XlsxReader;

import app.collections.ArrayUtil;
import app.collections.CollectionUtil;
import app.collections.CollectionUtils;
import app.collections.EmptyItems;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.media.ExifInterface;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.tom_roush.pdfbox.io.MemoryUsageSetting;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.Inflater;

import audio.AudioUtils;
import app.cache.SharedArrays;
import app.compose.MessageText;
import app.convert.ImageFormat;
import app.core.Done;
import kotlin.Result.Failure;
import app.core.IllegalCaseException;
import app.core.NameValuePair;
import app.core.Outcomes;
import app.document.BackIconCache;
import app.document.FileHelpers;
import app.download.RangeReader;
import app.download.WorkItem;
import app.export.EngineOutput;
import app.export.FileDetail;
import app.export.NameResolver;
import app.export.OfficeDocument;
import app.files.FileType;
import app.functions.ComposableContent;
import app.gif.GifDecoder;
import app.gif.GifFrame;
import app.gif.GifImage;
import app.icons.TransformPlanner;
import app.media.ui.ReaderHelpersKt;
import app.media2.MediaUtils;
import app.metadata.MetadataReport;
import app.metadata.MetadataScanner;
import app.metadata.MetadataSegment;
import app.profile.InstallDiagnostics;
import app.ranges.IndexIterator;
import app.ranges.IndexRange;
import app.strings.StringFormat;
import app.imaging.FlipMode;
import app.transform.IfdEntry;
import app.imaging.PixelRect;
import app.imaging.Raster;
import app.imaging.TransformPlan;
import archive.ArchiveEntry;
import archive.FileSystemEntry;
import archive.ZipArchive;
import archive.ZipEntry;
import pdf.pages.PdfMetadata;
import toml.FormatConverter;
import toml.IcoEntry;
import toml.IcoFormatException;
import toml.IcoImage;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import app.util.Formats;

/**
 * Instances matter only as InstallDiagnostics callbacks, where the code field decides whether
 * anything is logged. Every static helper below ignores instance state; the only shared mutable
 * state is the lazily created array behind sharedFloatArray.
 */
public class FilePreviews implements InstallDiagnostics {
    public static FilePreviews instance;

    /**
     * Gates both diagnostic callbacks: when it is 7 they do nothing, and any other value makes
     * them write to the log.
     */
    public final int code;

    public FilePreviews(int code) {
        this.code = code;
    }

    /**
     * Ignores both arguments and fixes the code at 11, so an instance built this way always logs.
     */
    public FilePreviews(int unused, int unused2) {
        this.code = 11;
    }

    @Override
    public void onInstallResult(int result, Serializable data) {
        // Instances with code 7 drop every result; all other codes fall into the logging branch.
        switch (this.code) {
            case 7:
                break;
            default:
                {
                    String resultName;
                    // Maps the numeric result to its constant name for the log message. The value
                    // 9 and any unlisted number get an empty name, but they are still logged at
                    // debug level.
                    switch (result) {
                        case 1:
                            resultName = "RESULT_INSTALL_SUCCESS";
                            break;
                        case 2:
                            resultName = "RESULT_ALREADY_INSTALLED";
                            break;
                        case 3:
                            resultName = "RESULT_UNSUPPORTED_ART_VERSION";
                            break;
                        case 4:
                            resultName = "RESULT_NOT_WRITABLE";
                            break;
                        case 5:
                            resultName = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                            break;
                        case 6:
                            resultName = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                            break;
                        case 7:
                            resultName = "RESULT_IO_EXCEPTION";
                            break;
                        case 8:
                            resultName = "RESULT_PARSE_EXCEPTION";
                            break;
                        case 10:
                            resultName = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                            break;
                        case 11:
                            resultName = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                            break;
                        default:
                            resultName = "";
                            break;
                    }
                    // Results 6, 7 and 8 are logged as errors with data cast to Throwable, so
                    // callers must pass a Throwable or null as data for those results or the cast
                    // fails. Every other result is logged at debug level and data is ignored.
                    if (result == 6 || result == 7 || result == 8) {
                        Log.e("ProfileInstaller", resultName, (Throwable) data);
                    } else {
                        Log.d("ProfileInstaller", resultName);
                    }
                    break;
                }
        }
    }

    @Override
    public void logCompressedDiagnostic() {
        // Same gate as onInstallResult: code 7 suppresses the message.
        switch (this.code) {
            case 7:
                break;
            default:
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
                break;
        }
    }

    private final void placeholder() {}

    public boolean hasNoContent(CharSequence represents) {
        return false;
    }

    private final void onEvent(int event, Serializable object) {}

    /**
     * Decodes the item's image and applies the transform plan built from the caller's rotation,
     * flip, crop and size specs. It encodes the result in a format chosen from the item kind,
     * writes the bytes to the file that outputFile returns for the extension, and returns that
     * file with its display name and a " · "-joined note string. Any failure to decode, plan or
     * encode propagates as an exception.
     */
    public static EngineOutput convertAndSave(WorkItem item, int degrees, FlipMode flip, String cropSpec, String sizeSpec, String tag, ComposableContent outputFile) {
        File file = item.file;
        NameValuePair sourceSize;
        // TIFF sources get a 0×0 source size, so the downsampling note further down never fires
        // for them. Other formats get a bounds-only decode that reads the original size without
        // allocating pixels.
        if (isTiff(file)) {
            sourceSize = new NameValuePair(0, 0);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            sourceSize = new NameValuePair(options.outWidth, options.outHeight);
        }
        // decodeBitmap may already have shrunk the image by a power of two and applied EXIF
        // rotation. The plan is therefore computed in decoded coordinates, which is what the
        // downsampling note warns about.
        Bitmap decoded = decodeBitmap(file);
        int width = decoded.getWidth();
        int height = decoded.getHeight();
        TransformPlan plan = TransformPlanner.planTransform(width, height, degrees, flip, cropSpec, sizeSpec);
        Bitmap transformed = transformBitmap(decoded, plan);
        // transformBitmap returns its input unchanged when there is nothing to crop, flip or
        // rotate. Recycling only a distinct result keeps the bitmap still in use alive.
        if (transformed != decoded) {
            decoded.recycle();
        }
        int transformedWidth = transformed.getWidth();
        int outHeight = plan.outHeight;
        int outWidth = plan.outWidth;
        // Guards the contract between the planner and transformBitmap: the drawn size must equal
        // the planned outWidth×outHeight. On a mismatch the bitmap is freed before the
        // IllegalStateException reports both sizes.
        if (transformedWidth != outWidth || transformed.getHeight() != outHeight) {
            String actualSize = transformed.getWidth() + "×" + transformed.getHeight();
            transformed.recycle();
            throw new IllegalStateException(MessageText.finish(new StringBuilder("画出来是 ").append(actualSize).append("，与算好的 ").append(outWidth).append("×"), outHeight, " 不一致"));
        }
        int ordinal = item.kind.ordinal();
        // Kind ordinal 1 (PNG in buildFileInfo's table) keeps PNG and ordinal 5 (WebP) keeps WebP.
        // Every other kind, including BMP, TIFF and HEIC sources, is written as JPEG.
        ImageFormat format = ordinal != 1 ? ordinal != 5 ? ImageFormat.Jpeg : ImageFormat.WebP : ImageFormat.Png;
        // JPEG cannot keep transparency, so look for any non-opaque pixel first
        boolean hasAlpha = false;
        // Only the JPEG path needs the scan. Rows are fetched one at a time into a width-sized
        // buffer, so the whole image is never copied, and the labeled break stops both loops at
        // the first non-opaque pixel. For example, 0x80FFFFFF has alpha 0x80 = 128, which is not
        // 255.
        if (format == ImageFormat.Jpeg) {
            int rowWidth = transformed.getWidth();
            int[] row = new int[rowWidth];
            int rows = transformed.getHeight();
            scan:
            for (int y = 0; y < rows; y++) {
                transformed.getPixels(row, 0, transformed.getWidth(), 0, y, transformed.getWidth(), 1);
                for (int x = 0; x < rowWidth; x++) {
                    if ((row[x] >>> 24) != 255) {
                        hasAlpha = true;
                        break scan;
                    }
                }
            }
        }
        Bitmap opaque;
        // Transparency is flattened by drawing the image over a fresh ARGB_8888 bitmap filled with
        // -1, opaque white. Without this step, transparent areas would encode however JPEG treats
        // the missing alpha rather than as white.
        if (hasAlpha) {
            opaque = Bitmap.createBitmap(transformed.getWidth(), transformed.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(opaque);
            canvas.drawColor(-1);
            canvas.drawBitmap(transformed, 0.0f, 0.0f, null);
        } else {
            opaque = transformed;
        }
        // Quality is fixed at 92; encodeBitmap clamps it to 1..100 and passes it to
        // Bitmap.compress for these three formats.
        byte[] encoded = encodeBitmap(opaque, format, 92);
        // The white-backed copy exists only when alpha was found. It and the transformed bitmap
        // are both freed once the bytes exist, so nothing below may touch either bitmap.
        if (opaque != transformed) {
            opaque.recycle();
        }
        transformed.recycle();
        ArrayList notes = new ArrayList();
        Object sourceWidth = sourceSize.first;
        Object sourceHeight = sourceSize.second;
        // Repeats decodeBitmap's power-of-two search so the note can say whether decoding shrank
        // the image. For a 10000×6000 source, 10000/1 and 10000/2 = 5000 both exceed 4096, while
        // 10000/4 = 2500 does not, so the sample size is 4 and the note is added.
        int longSide = Math.max(((Number) sourceWidth).intValue(), ((Number) sourceHeight).intValue());
        int sampleSize;
        for (sampleSize = 1; longSide / sampleSize > 4096; sampleSize *= 2) {}
        if (sampleSize > 1) {
            notes.add("源图 " + sourceWidth + "×" + sourceHeight + "，解码时按 2 的幂收到 " + width + "×" + height
                    + "，坐标按收到之后的这张算");
        }
        // EXIF rotation was already applied inside decodeBitmap; it is read again here only to
        // tell the user the output carries no orientation flag.
        int rotation = readExifRotation(file);
        if (rotation != 0) {
            StringFormat.addJoined("源里带着 EXIF 方向（转正要转 ", rotation, "°），已按转正后的样子再动，成品不再带方向标记", notes);
        }
        // Note order is decode downsampling, EXIF, the planner's own notes, then the JPEG
        // white-fill note.
        CollectionsKt.addAll(notes, plan.notes);
        if (hasAlpha) {
            notes.add("JPG 不留透明，空出来的地方填白");
        }
        String extension = format.extension;
        String outputName = MediaUtils.buildOutputFileName(item.name, tag, extension);
        // The display name comes from the item name, tag and extension, while the actual target
        // file is whatever outputFile returns for the extension. The two can differ, and both are
        // returned in EngineOutput.
        File output = (File) outputFile.invoke(extension);
        FilesKt.writeBytes(output, encoded);
        return new EngineOutput(outputName, output, CollectionUtil.joinToString(notes, " · ", null, null, null, 62));
    }

    /**
     * Converts every frame of an ICO with the same rotation, flip, crop and size specs, planning
     * each frame separately from its own size, and re-encodes them all into one ICO. The summary
     * lists the frame count, each frame size and the planner notes of the first frame only.
     */
    public static EngineOutput buildIco(WorkItem item, int degrees, FlipMode flip, String cropSpec, String sizeSpec, String tag, ComposableContent outputFile) {
        ArrayList images = FormatConverter.decodeImages(FilesKt.readBytes(item.file));
        // An icon that decodes to no frames is rejected before any output file is requested.
        if (images.isEmpty()) {
            throw new IllegalArgumentException("这个图标里没有画面");
        }
        Iterable firstNotes = EmptyItems.instance;
        ArrayList converted = new ArrayList(CollectionUtils.sizeOrDefault(images));
        int index = 0;
        for (Object element : images) {
            int number = index + 1;
            // Mirrors Kotlin's indexed iteration guard; the index can only turn negative after
            // wrapping past Integer.MAX_VALUE, and then it throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            IcoImage image = (IcoImage) element;
            byte[] png = image.png;
            Bitmap bitmap;
            // Frames stored as PNG are decoded by BitmapFactory, and a null result fails with the
            // 1-based frame number. Other frames become bitmaps straight from their decoded ARGB
            // array and declared width and height.
            if (png != null) {
                bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
                if (bitmap == null) {
                    throw new IllegalArgumentException(MessageText.joinInt("图标里第 ", number, " 张内嵌 PNG 解不开"));
                }
            } else {
                bitmap = Bitmap.createBitmap(image.pixels, image.width, image.height, Bitmap.Config.ARGB_8888);
            }
            TransformPlan plan = TransformPlanner.planTransform(bitmap.getWidth(), bitmap.getHeight(), degrees, flip, cropSpec, sizeSpec);
            int outWidth = plan.outWidth;
            int outHeight = plan.outHeight;
            // ICO frames can be at most 256 on each side, so the plan is checked before anything
            // is drawn. A 256×256 frame whose plan yields 512×256 throws, naming the frame number,
            // its source size and the planned size.
            if (outWidth > 256 || outHeight > 256) {
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                String message = MessageText.finish(StringFormat.builder("图标最大 256×256：第 ", number, " 张 ", width, "×").append(height).append(" 转完是 ").append(outWidth).append("×"), outHeight, "，装不进 ICO");
                throw new IllegalArgumentException(message);
            }
            if (index == 0) {
                firstNotes = plan.notes;
            }
            Bitmap transformed = transformBitmap(bitmap, plan);
            int transformedWidth = transformed.getWidth();
            // Pixels are copied out before recycling so the new IcoImage owns plain ARGB data. Its
            // null PNG field leaves the format choice to FormatConverter.encode.
            int[] pixels = new int[transformed.getHeight() * transformedWidth];
            transformed.getPixels(pixels, 0, transformed.getWidth(), 0, 0, transformed.getWidth(), transformed.getHeight());
            if (transformed != bitmap) {
                transformed.recycle();
            }
            bitmap.recycle();
            converted.add(new IcoImage(outWidth, outHeight, pixels, null));
            index = number;
        }
        byte[] icoBytes = FormatConverter.encode(converted);
        String outputName = MediaUtils.buildOutputFileName(item.name, tag, "ico");
        File output = (File) outputFile.invoke("ico");
        FilesKt.writeBytes(output, icoBytes);
        // The summary reads like "3 个尺寸（…）· notes": the sizes are formatted by FormatMapper(17)
        // and joined with "、", and the notes come from the first frame's plan.
        return new EngineOutput(outputName, output, converted.size() + " 个尺寸（" + CollectionUtil.joinToString(converted, "、", null, null, new FormatMapper(17), 30) + "）· " + CollectionUtil.joinToString(firstNotes, " · ", null, null, null, 62));
    }

    /**
     * Reports video-file details: it pairs every track index with its MediaFormat, picks the first
     * video and first audio track by mime prefix, and builds rows for track count, frame size,
     * codec, duration, frame rate, bitrate, rotation and audio properties. The extractor is
     * released in finally, and a failure during release is swallowed.
     */
    public static List readMediaInfo(File file) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getAbsolutePath());
            IndexRange range = ReaderHelpersKt.createIntRange(0, extractor.getTrackCount());
            ArrayList tracks = new ArrayList(CollectionUtils.sizeOrDefault(range));
            Iterator iterator = range.iterator();
            while (((IndexIterator) iterator).hasMore) {
                int trackIndex = ((IndexIterator) iterator).nextInt();
                MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                tracks.add(new NameValuePair(trackIndex, trackFormat));
            }
            Iterator videoIterator = tracks.iterator();
            Object videoCandidate;
            String videoMime;
            // Finds the first track whose mime starts with "video/". A missing or failed mime
            // counts as no match, and videoCandidate ends up null when no track matches.
            do {
                if (!videoIterator.hasNext()) {
                    videoCandidate = null;
                    break;
                }
                videoCandidate = videoIterator.next();
                videoMime = getMimeType((MediaFormat) ((NameValuePair) videoCandidate).second);
            } while (videoMime == null || !StringsKt.startsWith(videoMime, "video/", false));
            NameValuePair videoTrack = (NameValuePair) videoCandidate;
            Iterator audioIterator = tracks.iterator();
            Object audioCandidate;
            String audioMime;
            do {
                if (!audioIterator.hasNext()) {
                    audioCandidate = null;
                    break;
                }
                audioCandidate = audioIterator.next();
                audioMime = getMimeType((MediaFormat) ((NameValuePair) audioCandidate).second);
            } while (audioMime == null || !StringsKt.startsWith(audioMime, "audio/", false));
            NameValuePair audioTrack = (NameValuePair) audioCandidate;
            List info = CollectionsKt.createListBuilder();
            // The track-count row always comes first and also says whether an audio track was
            // found.
            info.add(new NameValuePair("轨道", tracks.size() + " 条（" + (audioTrack != null ? "含音轨" : "无音轨") + "）"));
            if (videoTrack != null) {
                MediaFormat videoFormat = (MediaFormat) videoTrack.second;
                if (videoFormat != null) {
                    Integer width = getIntegerOrNull(videoFormat, "width");
                    Integer height = getIntegerOrNull(videoFormat, "height");
                    // The frame-size row needs both width and height; if either key is missing,
                    // the row is left out.
                    if (width != null && height != null) {
                        info.add(new NameValuePair("画面", width + " × " + height));
                    }
                    String codecMime = getMimeType(videoFormat);
                    if (codecMime != null) {
                        // The codec shown is the text after the first '/', upper-cased:
                        // "video/avc" becomes "AVC". A mime without a slash is shown whole.
                        String codec = StringsKt.substringAfter(codecMime, '/', codecMime).toUpperCase(Locale.ROOT);
                        info.add(new NameValuePair("视频编码", codec));
                    }
                    // Any throwable from the duration lookup is wrapped as a Kotlin failure value
                    // and then read as null, so a missing key drops the row instead of failing the
                    // whole report.
                    Object duration;
                    try {
                        duration = videoFormat.getLong("durationUs");
                    } catch (Throwable e) {
                        duration = ResultKt.createFailure(e);
                    }
                    Number durationUs = (Long) (duration instanceof Failure ? null : duration);
                    if (durationUs != null) {
                        // Converts microseconds to seconds with one decimal: 12,345,678 µs becomes
                        // "12.3 秒".
                        info.add(new NameValuePair("时长", String.format("%.1f 秒", Arrays.copyOf(new Object[]{Float.valueOf(durationUs.longValue() / 1000000.0f)}, 1))));
                    }
                    Number frameRate = getIntegerOrNull(videoFormat, "frame-rate");
                    if (frameRate != null) {
                        info.add(new NameValuePair("帧率", frameRate.intValue() + " fps"));
                    }
                    Number bitrate = getIntegerOrNull(videoFormat, "bitrate");
                    if (bitrate != null) {
                        // Divides bitrate by one million for megabits: 2,500,000 becomes "2.5
                        // Mbps".
                        info.add(new NameValuePair("视频码率", String.format("%.1f Mbps", Arrays.copyOf(new Object[]{Float.valueOf(bitrate.intValue() / 1000000.0f)}, 1))));
                    }
                    Number rotation = getIntegerOrNull(videoFormat, "rotation-degrees");
                    if (rotation != null) {
                        // A rotation of zero is treated as absent, so only a rotated video gets a
                        // rotation row.
                        Number nonZero = rotation.intValue() != 0 ? rotation : null;
                        if (nonZero != null) {
                            info.add(new NameValuePair("旋转", nonZero.intValue() + "°"));
                        }
                    }
                }
            }
            if (audioTrack != null) {
                MediaFormat audioFormat = (MediaFormat) audioTrack.second;
                if (audioFormat != null) {
                    String codecMime = getMimeType(audioFormat);
                    String codec;
                    if (codecMime != null) {
                        codec = StringsKt.substringAfter(codecMime, '/', codecMime).toUpperCase(Locale.ROOT);
                    } else {
                        codec = "未知";
                    }
                    // Once an audio track exists, the audio codec row is always present, with "未知"
                    // standing in when the mime is unreadable.
                    info.add(new NameValuePair("音频", codec));
                    Number channels = getIntegerOrNull(audioFormat, "channel-count");
                    if (channels != null) {
                        info.add(new NameValuePair("声道", String.valueOf(channels.intValue())));
                    }
                    Number sampleRate = getIntegerOrNull(audioFormat, "sample-rate");
                    if (sampleRate != null) {
                        // Integer division truncates: 44100 Hz shows as "44 kHz" and 22050 as "22
                        // kHz".
                        info.add(new NameValuePair("采样率", (sampleRate.intValue() / 1000) + " kHz"));
                    }
                }
            }
            return CollectionsKt.build(info);
        } finally {
            try {
                extractor.release();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Streams one archive entry's bytes to out. ZIP entries go to FileHelpers.extractEntry;
     * file-system entries are read raw from the reader between their offset and offset + size. Any
     * other entry type throws IllegalStateException, and a zero-size file-system entry writes
     * nothing.
     */
    public static void copyTo(ArchiveEntry entry, RangeReader reader, java.io.OutputStream out) throws IOException {
        if (entry instanceof ZipEntry) {
            FileHelpers.extractEntry((ZipEntry) entry, reader, out);
        } else {
            if (!(entry instanceof FileSystemEntry)) {
                throw new IllegalStateException(("认不出的条目类型：" + entry.getName()).toString());
            }
            FileSystemEntry fileEntry = (FileSystemEntry) entry;
            long size = fileEntry.size;
            if (size > 0L) {
                byte[] bytes;
                if (size <= 0L) {
                    bytes = new byte[0];
                } else {
                    long offset = fileEntry.offset;
                    // The second argument is the end position, not a length: an entry at offset
                    // 100 with size 50 reads the range 100 to 150.
                    bytes = reader.readRange(offset, size + offset);
                }
                out.write(bytes);
            }
        }
    }

    /**
     * Summarizes a ZIP from its central directory without extracting anything: entry and file
     * counts, total size, encrypted count, the first 12 file names with sizes, and the archive
     * comment. The reader is closed on both success and failure, close errors are swallowed, and
     * the original error is rethrown unchecked.
     */
    public static List readZipInfo(File file) {
        try {
            RangeReader reader = new RangeReader(file);
            Throwable error;
            // The labeled block gathers every failure: break failed jumps past the success return
            // to the code that closes the reader and rethrows the stored error.
            failed: {
                ZipArchive archive;
                try {
                    archive = FileHelpers.readZipDirectory(reader, file.length());
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                String comment = archive.comment;
                ArrayList entries = archive.entries;
                List result;
                try {
                    ArrayList files = new ArrayList();
                    for (Object element : entries) {
                        // Directories are counted in the entry total but left out of the file
                        // count, the size sum, the encrypted count and the listing.
                        if (!((ZipEntry) element).isDirectory()) {
                            files.add(element);
                        }
                    }
                    List info = CollectionsKt.createListBuilder();
                    info.add(new NameValuePair("条目", entries.size() + " 条（文件 " + files.size() + "）"));
                    Iterator sizeIterator = files.iterator();
                    long total = 0L;
                    while (sizeIterator.hasNext()) {
                        // Adds ZipEntry.size over the files only, in a long, so many large entries
                        // cannot overflow an int.
                        total += ((ZipEntry) sizeIterator.next()).size;
                    }
                    info.add(new NameValuePair("解开后", Formats.size(total)));
                    int encrypted = 0;
                    if (!files.isEmpty()) {
                        Iterator flagIterator = files.iterator();
                        while (flagIterator.hasNext()) {
                            int flags = ((ZipEntry) flagIterator.next()).flags;
                            // Bit 0 of an entry's general-purpose flags marks it encrypted under
                            // the ZIP format. The overflow check mirrors Kotlin's count guard and
                            // can only fire after wrapping past Integer.MAX_VALUE.
                            if ((flags & 1) != 0 && ++encrypted < 0) {
                                CollectionsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    if (encrypted > 0) {
                        info.add(new NameValuePair("带口令", encrypted + " 条，这几条解不出来"));
                    }
                    // Only the first 12 files are listed, each by the part after its last '/':
                    // "docs/a/readme.txt" shows as "readme.txt". Two files with the same base name
                    // in different folders appear under the same label.
                    for (ZipEntry zipEntry : (List<ZipEntry>) CollectionsKt.take(files, 12)) {
                        String name = zipEntry.name;
                        info.add(new NameValuePair(StringsKt.substringAfterLast(name, '/', name), Formats.size(zipEntry.size)));
                    }
                    // With 20 files, 12 are listed and this row reports 8 more.
                    if (files.size() > 12) {
                        info.add(new NameValuePair("其余条目", files.size() - 12 + " 条未列出"));
                    }
                    // Empty or whitespace-only archive comments produce no row.
                    if (!StringsKt.isBlank(comment)) {
                        info.add(new NameValuePair("包注释", comment));
                    }
                    result = CollectionsKt.build(info);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                try {
                    reader.close();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return result;
            }
            try {
                reader.close();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Creates the 91-float table on first use and stores it in SharedArrays.floats, so every later
     * caller gets the same instance and sees any writes made by others.
     */
    public static final float[] sharedFloatArray() {
        float[] table = SharedArrays.floats;
        if (table == null) {
            table = new float[91];
            SharedArrays.floats = table;
        }
        return table;
    }

    /**
     * Reports the audio track of a file: it collects each track's mime (null when the lookup
     * fails), lets AudioUtils.findAudioTrack choose an index, and builds rows for codec, duration,
     * sample rate, channels and bitrate. The extractor is released in finally, and a failure
     * during release is swallowed.
     */
    public static List readAudioInfo(File file) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(file.getAbsolutePath());
            IndexRange range = ReaderHelpersKt.createIntRange(0, extractor.getTrackCount());
            ArrayList mimeTypes = new ArrayList(CollectionUtils.sizeOrDefault(range));
            Iterator iterator = range.iterator();
            while (((IndexIterator) iterator).hasMore) {
                int trackIndex = ((IndexIterator) iterator).nextInt();
                Object mime;
                try {
                    MediaFormat trackFormat = extractor.getTrackFormat(trackIndex);
                    mime = getMimeType(trackFormat);
                } catch (Throwable e) {
                    mime = ResultKt.createFailure(e);
                }
                // The list is built in track order, so position i holds track i's mime. This is
                // what lets the index from findAudioTrack address both the list and the extractor.
                mimeTypes.add((String) (mime instanceof Failure ? null : mime));
            }
            int audioIndex = AudioUtils.findAudioTrack(mimeTypes);
            // A negative index means no audio track was chosen, and the result is a single
            // explanatory row.
            if (audioIndex < 0) {
                return CollectionsKt.listOf(new NameValuePair("音轨", "读不到音频轨"));
            }
            // This lookup sits outside the per-track guard, so a failure here propagates to the
            // caller instead of becoming a missing row.
            MediaFormat trackFormat = extractor.getTrackFormat(audioIndex);
            List info = CollectionsKt.createListBuilder();
            String mime = (String) mimeTypes.get(audioIndex);
            String codec;
            if (mime != null) {
                codec = StringsKt.substringAfter(mime, '/', mime).toUpperCase(Locale.ROOT);
            } else {
                codec = "未知";
            }
            info.add(new NameValuePair("编码", codec));
            Object duration;
            try {
                duration = trackFormat.getLong("durationUs");
            } catch (Throwable e) {
                duration = ResultKt.createFailure(e);
            }
            Number durationUs = (Long) (duration instanceof Failure ? null : duration);
            if (durationUs != null) {
                info.add(new NameValuePair("时长", String.format("%.1f 秒", Arrays.copyOf(new Object[]{Float.valueOf(durationUs.longValue() / 1000000.0f)}, 1))));
            }
            Number sampleRate = getIntegerOrNull(trackFormat, "sample-rate");
            if (sampleRate != null) {
                info.add(new NameValuePair("采样率", (sampleRate.intValue() / 1000) + " kHz"));
            }
            Number channels = getIntegerOrNull(trackFormat, "channel-count");
            if (channels != null) {
                info.add(new NameValuePair("声道", String.valueOf(channels.intValue())));
            }
            Number bitrate = getIntegerOrNull(trackFormat, "bitrate");
            if (bitrate != null) {
                // Integer division to kilobits: 128,000 becomes "128 kbps" and 96,500 becomes "96
                // kbps".
                info.add(new NameValuePair("码率", (bitrate.intValue() / 1000) + " kbps"));
            }
            return CollectionsKt.build(info);
        } finally {
            try {
                extractor.release();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
    }

    /**
     * Scales the bitmap so its shorter side equals side, then cuts a centered side×side square.
     * For 400×300 with side 150, the scale is 0.5, giving 200×150, and the crop starts at x =
     * (200-150)/2 = 25, y = 0. The input is never recycled.
     */
    public static Bitmap centerCropSquare(Bitmap bitmap, int side) {
        float scale = (float) side / Math.min(bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // When scaling already produced an exact square, the scaled bitmap is returned as is and
        // no crop is made.
        if (scaled.getWidth() == side && scaled.getHeight() == side) {
            return scaled;
        }
        Bitmap cropped = Bitmap.createBitmap(scaled, (scaled.getWidth() - side) / 2, (scaled.getHeight() - side) / 2, side, side);
        // createBitmap may hand back the source itself, for example at scale 1. The intermediate
        // is freed only when it is a distinct bitmap, so the caller's input stays valid.
        if (scaled != bitmap) {
            scaled.recycle();
        }
        return cropped;
    }

    /**
     * Decodes any supported image into an ARGB_8888 bitmap. Baseline TIFF goes through a built-in
     * parser: first IFD only, 8-bit chunky samples, uncompressed, PackBits or Deflate strips,
     * optional horizontal predictor and orientation. Everything else goes through BitmapFactory,
     * downsampled by a power of two until the long side is at most 4096, then rotated per EXIF.
     * Malformed input throws IllegalArgumentException with a message naming the problem.
     */
    public static Bitmap decodeBitmap(File file) {
        try {
            if (isTiff(file)) {
                byte[] bytes = FilesKt.readBytes(file);
                if (bytes.length < 8) {
                    throw new IllegalArgumentException("这份 TIFF 太短");
                }
                // "II" marks little-endian, "MM" big-endian
                byte first = bytes[0];
                // The two-byte order mark decides how every later multi-byte value in the file is
                // read.
                boolean littleEndian;
                if (first == 73 && bytes[1] == 73) {
                    littleEndian = true;
                } else {
                    if (first != 77 || bytes[1] != 77) {
                        throw new IllegalArgumentException("不是 TIFF（头两个字节既不是 II 也不是 MM）");
                    }
                    littleEndian = false;
                }
                // The 16-bit magic number must equal 42 in the byte order just detected.
                int magic = BackIconCache.readShort(bytes, 2, littleEndian);
                if (magic != 42) {
                    throw new IllegalArgumentException(MessageText.joinInt("不是基线 TIFF（魔数 ", magic, "）"));
                }
                // The first IFD must start past the 8-byte header and leave room for its 2-byte
                // entry count. Otherwise control falls through to the "IFD offset out of bounds"
                // error at the end of the TIFF branch. Offsets above Integer.MAX_VALUE turn
                // negative in the cast and fail the same way.
                int ifdOffset = (int) BackIconCache.readInt(bytes, 4, littleEndian);
                if (ifdOffset >= 8) {
                    int entriesStart = ifdOffset + 2;
                    if (entriesStart <= bytes.length) {
                        int entryCount = BackIconCache.readShort(bytes, ifdOffset, littleEndian);
                        // Each IFD entry is 12 bytes, with the 2-byte count before them and a
                        // 4-byte next-IFD pointer after. With 10 entries at offset 8, entries
                        // start at 10 and the file must hold at least 10×12 + 10 + 4 = 134 bytes.
                        if (entryCount * 12 + entriesStart + 4 > bytes.length) {
                            throw new IllegalArgumentException("TIFF 的 IFD 长度越界");
                        }
                        // Maps tag number to an IfdEntry holding the field type, the value count
                        // and the position of the 4-byte value field (entry start + 8). If a tag
                        // appears twice, the later entry replaces the earlier one.
                        HashMap tags = new HashMap();
                        for (int n = 0; n < entryCount; n++) {
                            int at = n * 12 + entriesStart;
                            tags.put(BackIconCache.readShort(bytes, at, littleEndian),
                                    new IfdEntry(BackIconCache.readShort(bytes, at + 2, littleEndian), (int) BackIconCache.readInt(bytes, at + 4, littleEndian), at + 8));
                        }
                        // tagValue's last argument is the default for an absent tag. Width and
                        // height default to 0 so a file missing them fails the next check instead
                        // of producing an empty bitmap.
                        int width = BackIconCache.tagValue(bytes, tags, littleEndian, 256, 0);
                        int height = BackIconCache.tagValue(bytes, tags, littleEndian, 257, 0);
                        if (width <= 0 || height <= 0) {
                            throw new IllegalArgumentException(StringFormat.join5("TIFF 没写宽高（", width, "×", height, "）"));
                        }
                        // Defaults for absent tags: compression 1, photometric 2, 1 sample per
                        // pixel, planar 1 and predictor 1. Orientation, read later, also defaults
                        // to 1.
                        int compression = BackIconCache.tagValue(bytes, tags, littleEndian, 259, 1);
                        int photometric = BackIconCache.tagValue(bytes, tags, littleEndian, 262, 2);
                        int samplesPerPixel = BackIconCache.tagValue(bytes, tags, littleEndian, 277, 1);
                        // When bits-per-sample is missing, every sample is assumed to be 8 bits,
                        // one entry per sample.
                        int[] bitsPerSample = BackIconCache.tagValues(bytes, tags, littleEndian, 258);
                        if (bitsPerSample == null) {
                            bitsPerSample = new int[samplesPerPixel];
                            for (int n = 0; n < samplesPerPixel; n++) {
                                bitsPerSample[n] = 8;
                            }
                        }
                        int planar = BackIconCache.tagValue(bytes, tags, littleEndian, 284, 1);
                        int predictor = BackIconCache.tagValue(bytes, tags, littleEndian, 317, 1);
                        int[] stripOffsets = BackIconCache.tagValues(bytes, tags, littleEndian, 273);
                        if (stripOffsets == null) {
                            throw new IllegalArgumentException("TIFF 没写 StripOffsets");
                        }
                        // Missing strip lengths become -1 for every strip, and the strip loop
                        // rejects any negative length as out of range, so in practice a file
                        // without them fails at its first strip.
                        int[] stripLengths = BackIconCache.tagValues(bytes, tags, littleEndian, 279);
                        if (stripLengths == null) {
                            int length = stripOffsets.length;
                            stripLengths = new int[length];
                            for (int n = 0; n < length; n++) {
                                stripLengths[n] = -1;
                            }
                        }
                        if (planar != 1) {
                            throw new IllegalArgumentException(MessageText.joinInt("TIFF 的 PlanarConfiguration=", planar, "，只支持 1（chunky）"));
                        }
                        // Accepts exactly 1, 3 or 4 samples per pixel: 0, 2 and anything from 5 up
                        // are rejected.
                        if (1 > samplesPerPixel || samplesPerPixel >= 5 || samplesPerPixel == 2) {
                            throw new IllegalArgumentException(MessageText.joinInt("TIFF 每像素 ", samplesPerPixel, " 个通道，只支持 1/3/4"));
                        }
                        int bitsCount = bitsPerSample.length;
                        // Every listed channel width must be 8; the error message shows the whole
                        // list joined with "/", for example "16/16/16".
                        for (int n = 0; n < bitsCount; n++) {
                            if (bitsPerSample[n] != 8) {
                                throw new IllegalArgumentException(MessageText.join3("TIFF 每通道位数是 ", ArrayUtil.joinToString(bitsPerSample, "/", 62), "，只支持 8 位"));
                            }
                        }
                        if (stripOffsets.length != stripLengths.length) {
                            throw new IllegalArgumentException("TIFF 的条带偏移与长度条数对不上");
                        }
                        // The pixel byte count is computed in a long so large sizes cannot wrap.
                        // 50000×50000×3 = 7.5 billion is rejected here instead of overflowing the
                        // int allocations below.
                        long neededBytes = (long) width * samplesPerPixel * height;
                        if (neededBytes > Integer.MAX_VALUE - 8) {
                            throw new IllegalArgumentException(StringFormat.join5("TIFF 尺寸 ", width, "×", height, " 超出范围"));
                        }
                        int rowBytes = width * samplesPerPixel;
                        int needed = (int) neededBytes;
                        ByteArrayOutputStream pixelData = new ByteArrayOutputStream();
                        int stripCount = stripOffsets.length;
                        int strip = 0;
                        int lengthIndex = 0;
                        // Strips are decoded in file order and appended to pixelData. strip and
                        // lengthIndex advance together, so offsets and lengths stay paired, and
                        // the error message uses the 1-based strip number.
                        while (strip < stripCount) {
                            int offset = stripOffsets[strip];
                            int stripNumber = lengthIndex + 1;
                            int length = stripLengths[lengthIndex];
                            // A strip must lie fully inside the file: non-negative offset and
                            // length, and offset + length no larger than the file. Anything else
                            // reaches the "strip out of range" error.
                            if (length >= 0 && offset >= 0) {
                                int end = length + offset;
                                if (end <= bytes.length) {
                                    byte[] stripBytes = ArraysKt.copyOfRange(bytes, offset, end);
                                    decoded: {
                                        // Compression 1 keeps the raw strip bytes. 32773 runs the
                                        // PackBits decoder and then leaves the labeled block,
                                        // skipping the inflater. 8 and 32946 fall through to
                                        // Deflate, and every other value throws.
                                        if (compression != 1) {
                                            if (compression == 5) {
                                                throw new IllegalArgumentException("TIFF 用 LZW 压缩，这一版还没实现");
                                            }
                                            if (compression != 8) {
                                                if (compression == 32773) {
                                                    // PackBits run-length decoding
                                                    ByteArrayOutputStream unpacked = new ByteArrayOutputStream(stripBytes.length * 2);
                                                    int readPos = 0;
                                                    while (readPos < stripBytes.length) {
                                                        int next = readPos + 1;
                                                        int header = stripBytes[readPos];
                                                        // A header byte from 0 to 127 means header + 1
                                                        // literal bytes follow; header 2 copies the next 3
                                                        // bytes. Running past the end of the strip throws
                                                        // instead of copying a partial run.
                                                        if (header >= 0) {
                                                            header++;
                                                            readPos = next + header;
                                                            if (readPos > stripBytes.length) {
                                                                throw new IllegalArgumentException("PackBits 数据截断");
                                                            }
                                                            unpacked.write(stripBytes, next, header);
                                                        } else if (header != -128) {
                                                            if (next >= stripBytes.length) {
                                                                throw new IllegalArgumentException("PackBits 数据截断");
                                                            }
                                                            int repeat = 1 - header;
                                                            for (int n = 0; n < repeat; n++) {
                                                                unpacked.write(stripBytes[next]);
                                                            }
                                                            readPos += 2;
                                                        } else {
                                                            // A header of -128 is a no-op that consumes only
                                                            // itself.
                                                            readPos = next;
                                                        }
                                                    }
                                                    stripBytes = unpacked.toByteArray();
                                                    break decoded;
                                                }
                                                if (compression != 32946) {
                                                    throw new IllegalArgumentException(MessageText.joinInt("TIFF 的压缩方式 ", compression, " 还没支持"));
                                                }
                                            }
                                            // Deflate (8) and old-style Deflate (32946)
                                            Inflater inflater = new Inflater();
                                            try {
                                                inflater.setInput(stripBytes);
                                                // Inflated output is capped at the bytes the image
                                                // still needs overall, so a strip can never grow
                                                // past the final pixel buffer and any extra
                                                // decompressed data is discarded. With 30,000 bytes
                                                // needed and 20,000 collected, at most 10,000 more
                                                // are taken.
                                                int remaining = Math.max(0, needed - pixelData.size());
                                                ByteArrayOutputStream inflated = new ByteArrayOutputStream((int) Math.min((long) stripBytes.length * 3, remaining));
                                                byte[] buffer = new byte[8192];
                                                while (!inflater.finished() && inflated.size() < remaining) {
                                                    int count = inflater.inflate(buffer, 0, Math.min(buffer.length, remaining - inflated.size()));
                                                    // Stops when the inflater produced nothing and wants
                                                    // input it will never get. A truncated stream yields
                                                    // partial data that the later length check rejects.
                                                    // The inflater is ended in finally so its native
                                                    // memory is released on every path.
                                                    if (count == 0 && inflater.needsInput()) {
                                                        break;
                                                    }
                                                    inflated.write(buffer, 0, count);
                                                }
                                                stripBytes = inflated.toByteArray();
                                            } finally {
                                                inflater.end();
                                            }
                                        }
                                    }
                                    pixelData.write(stripBytes);
                                    strip++;
                                    lengthIndex = stripNumber;
                                    continue;
                                }
                            }
                            throw new IllegalArgumentException(MessageText.joinInt("TIFF 第 ", stripNumber, " 条带越界"));
                        }
                        byte[] samples = pixelData.toByteArray();
                        // Too few decoded bytes is an error; bytes beyond the needed count are
                        // ignored by the conversion loop.
                        if (samples.length < needed) {
                            throw new IllegalArgumentException(StringFormat.join4("TIFF 解出来的像素 ", samples.length, " 字节，少于 ", needed));
                        }
                        if (predictor == 2) {
                            // horizontal differencing predictor
                            samples = Arrays.copyOf(samples, samples.length);
                            // Undoes horizontal differencing in place on the copy: each byte from
                            // the second pixel on gets the same channel of the pixel to its left
                            // added, and byte arithmetic wraps modulo 256. A gray row stored as
                            // 10, 5, 3 becomes 10, 15, 18.
                            for (int row = 0; row < height; row++) {
                                int rowStart = row * rowBytes;
                                for (int col = samplesPerPixel; col < rowBytes; col++) {
                                    int at = rowStart + col;
                                    samples[at] += samples[at - samplesPerPixel];
                                }
                            }
                        }
                        int pixelCount = width * height;
                        int[] argb = new int[pixelCount];
                        int cursor = 0;
                        // Packs the samples into ARGB pixels, with cursor advancing through the
                        // sample bytes. Photometric 0 is inverted gray, 1 is plain gray, and every
                        // other value is read as RGB, with alpha taken from the fourth sample when
                        // there are 4 per pixel and fixed at 255 otherwise.
                        for (int row = 0; row < height; row++) {
                            for (int col = 0; col < width; col++) {
                                int alpha = 255;
                                int red;
                                int green;
                                int blue;
                                if (photometric != 0) {
                                    if (photometric != 1) {
                                        red = samples[cursor] & 0xff;
                                        green = samples[cursor + 1] & 0xff;
                                        int next = cursor + 3;
                                        blue = samples[cursor + 2] & 0xff;
                                        if (samplesPerPixel == 4) {
                                            cursor += 4;
                                            alpha = 0xff & samples[next];
                                            next = cursor;
                                        }
                                        if (samplesPerPixel == 2) {
                                            next++;
                                        }
                                        cursor = next;
                                    } else {
                                        red = samples[cursor] & 0xff;
                                        cursor++;
                                        green = red;
                                        blue = green;
                                    }
                                } else {
                                    // WhiteIsZero grayscale
                                    red = 255 - (samples[cursor] & 0xff);
                                    cursor++;
                                    green = red;
                                    blue = green;
                                }
                                // Alpha 255 with red 0x12, green 0x34 and blue 0x56 packs to
                                // 0xFF123456, the layout Bitmap.createBitmap expects for
                                // ARGB_8888.
                                argb[row * width + col] = alpha << 24 | red << 16 | green << 8 | blue;
                            }
                        }
                        // Orientation is applied after colour conversion. Value 1, the default,
                        // keeps the raster as decoded.
                        int orientation = BackIconCache.tagValue(bytes, tags, littleEndian, 274, 1);
                        Raster oriented;
                        if (orientation == 1) {
                            oriented = new Raster(argb, width, height);
                        } else {
                            // orientations 5..8 swap width and height
                            boolean swapped = SetsKt.setOf(new Integer[]{5, 6, 7, 8}).contains(orientation);
                            int outWidth = swapped ? height : width;
                            int outHeight = swapped ? width : height;
                            int[] rotated = new int[pixelCount];
                            for (int row = 0; row < height; row++) {
                                for (int col = 0; col < width; col++) {
                                    NameValuePair target;
                                    switch (orientation) {
                                        case 2:
                                            target = new NameValuePair(width - 1 - col, row);
                                            break;
                                        case 3:
                                            target = new NameValuePair(width - 1 - col, height - 1 - row);
                                            break;
                                        case 4:
                                            target = new NameValuePair(col, height - 1 - row);
                                            break;
                                        case 5:
                                            target = new NameValuePair(row, col);
                                            break;
                                        case 6:
                                            target = new NameValuePair(height - 1 - row, col);
                                            break;
                                        case 7:
                                            target = new NameValuePair(height - 1 - row, width - 1 - col);
                                            break;
                                        case 8:
                                            target = new NameValuePair(row, width - 1 - col);
                                            break;
                                        default:
                                            target = new NameValuePair(col, row);
                                            break;
                                    }
                                    int targetX = ((Number) target.first).intValue();
                                    rotated[((Number) target.second).intValue() * outWidth + targetX] = argb[row * width + col];
                                }
                            }
                            oriented = new Raster(rotated, outWidth, outHeight);
                        }
                        // The ARGB array becomes a mutable-format ARGB_8888 bitmap of the oriented
                        // size.
                        return Bitmap.createBitmap(oriented.argb, oriented.width, oriented.height, Bitmap.Config.ARGB_8888);
                    }
                }
                // Reached when the IFD offset is below 8 or when its entry count would lie beyond
                // the end of the file.
                throw new IllegalArgumentException("TIFF 的 IFD 偏移越界");
            }
            // Non-TIFF path: a bounds-only decode finds the size first, and a non-positive width
            // or height means the platform could not read the header at all.
            BitmapFactory.Options options = new BitmapFactory.Options();
            int sampleSize = 1;
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IllegalArgumentException("这张图解不开");
            }
            int longSide = Math.max(options.outWidth, options.outHeight);
            // Doubles the sample size until the long side fits in 4096. A 9000-pixel long side
            // fails at 1 and at 2 (4500) and passes at 4, decoding to about 2250.
            for (; longSide / sampleSize > 4096; sampleSize *= 2) {}
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), decodeOptions);
            if (bitmap == null) {
                throw new IllegalArgumentException("这张图的内容不支持（可能是系统缺解码器）");
            }
            // Only EXIF orientations 3, 6 and 8 produce a rotation; every other value, mirrored
            // ones included, leaves the bitmap as decoded.
            int rotation = readExifRotation(file);
            if (rotation == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // The unrotated bitmap is freed once a distinct rotated copy exists, so callers
            // receive exactly one live bitmap.
            if (rotated != bitmap) {
                bitmap.recycle();
            }
            return rotated;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Draws bitmap stretched into the rectangle at left, top of the given width and height, turned
     * by degrees about that rectangle's center. save and restore keep the rotation from leaking
     * into later drawing on the same canvas.
     */
    public static final void drawRotatedBitmap(Canvas canvas, int degrees, float width, float height, Bitmap bitmap, Paint paint, float left, float top) {
        canvas.save();
        if (degrees != 0) {
            canvas.rotate(degrees, (width / 2.0f) + left, (height / 2.0f) + top);
        }
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + width, top + height), paint);
        canvas.restore();
    }

    /**
     * Applies a TransformPlan: it crops in source coordinates first, then flips and rotates about
     * the crop's center, and finally centers the result on a new plan.outWidth×plan.outHeight
     * canvas. With no rotation and no flip, the crop (or the input itself) is returned, so callers
     * must compare identities before recycling.
     */
    public static Bitmap transformBitmap(Bitmap bitmap, TransformPlan plan) {
        Bitmap cropped;
        PixelRect crop = plan.crop;
        if (crop != null) {
            int right = crop.right;
            int left = crop.left;
            int bottom = crop.bottom;
            int top = crop.top;
            cropped = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
            // Falls back to the uncropped bitmap if createBitmap hands back null.
            if (cropped == null) {
                cropped = bitmap;
            }
        } else {
            cropped = bitmap;
        }
        float degrees = plan.degrees;
        FlipMode flipMode = plan.flip;
        if (degrees == 0.0f && flipMode == FlipMode.None) {
            return cropped;
        }
        int width = cropped.getWidth();
        int height = cropped.getHeight();
        // A flip is a scale of -1 about the center: horizontal negates x, vertical negates y, and
        // Both negates both.
        float scaleX = (flipMode == FlipMode.Horizontal || flipMode == FlipMode.Both) ? -1.0f : 1.0f;
        float scaleY = (flipMode == FlipMode.Vertical || flipMode == FlipMode.Both) ? -1.0f : 1.0f;
        Matrix matrix = new Matrix();
        float centerX = width / 2.0f;
        float centerY = height / 2.0f;
        matrix.postScale(scaleX, scaleY, centerX, centerY);
        matrix.postRotate(degrees, centerX, centerY);
        int outWidth = plan.outWidth;
        int outHeight = plan.outHeight;
        // Moves the rotated content's center to the output's center. A 400×300 crop turned 90°
        // into a 300×400 output has its center at (200, 150); shifting by (-50, 50) lands it at
        // (150, 200).
        matrix.postTranslate((outWidth - width) / 2.0f, (outHeight - height) / 2.0f);
        Paint paint = new Paint();
        // Filtering is off for quarter turns, so pixels map exactly and stay sharp, and on for
        // other angles to smooth resampling.
        paint.setFilterBitmap(!plan.quarterTurn);
        Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(cropped, matrix, paint);
        // Only the intermediate crop is freed here; the caller's input bitmap is left for the
        // caller to recycle.
        if (cropped != bitmap) {
            cropped.recycle();
        }
        return result;
    }

    /**
     * Paints text onto bitmap in place, so the bitmap must be mutable for the Canvas. The text is
     * white with a soft dark shadow. Opacity is clamped to 3..100 percent: 50 gives alpha 127.
     * Text size is the long side / 14 scaled by a percentage clamped to 20..400, so a 1400-pixel
     * long side at 100 gives 100-pixel text, and the margin is the long side / 30.
     */
    public static void drawWatermark(Bitmap bitmap, String text, int position, boolean tiled, int opacity, int angle, int scalePercent) {
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(1);
        paint.setColor(Color.argb((ReaderHelpersKt.coerceInInt(opacity, 3, 100) * 255) / 100, 255, 255, 255));
        paint.setTextSize((Math.max(bitmap.getWidth(), bitmap.getHeight()) / 14.0f) * ReaderHelpersKt.coerceInInt(scalePercent, 20, 400) / 100.0f);
        paint.setShadowLayer(6.0f, 2.0f, 2.0f, Color.argb(110, 0, 0, 0));
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float lineHeight = fontMetrics.descent - fontMetrics.ascent;
        float margin = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 30.0f;
        if (tiled) {
            // Tiling steps by text size plus two margins. Rows start one line above the top edge
            // and continue until one line below the bottom, so rotated copies still cover the
            // borders.
            float stepX = textWidth + (margin * 2.0f);
            float stepY = lineHeight + (margin * 2.0f);
            float y = -lineHeight;
            int row = 0;
            while (y < bitmap.getHeight() + lineHeight) {
                // every other row is shifted by half a step
                for (float x = -textWidth + (row % 2 == 0 ? 0.0f : stepX / 2.0f); x < bitmap.getWidth(); x += stepX) {
                    // Each copy rotates about its own horizontal center on the baseline and
                    // restores the canvas afterwards, so copies do not compound each other's
                    // rotation.
                    canvas.save();
                    if (angle != 0) {
                        canvas.rotate(angle, (textWidth / 2.0f) + x, y);
                    }
                    canvas.drawText(text, x, y, paint);
                    canvas.restore();
                }
                y += stepY;
                row++;
            }
            return;
        }
        // Position is clamped to 0..4 and read twice, once for x and once for y: 0 center, 1
        // bottom-right, 2 bottom-center, 3 top-right, 4 top-left. Values outside the range snap to
        // 0 or 4.
        int corner = ReaderHelpersKt.coerceInInt(position, 0, 4);
        float x = corner != 0 ? corner != 1 ? corner != 2 ? corner != 3 ? margin : (bitmap.getWidth() - textWidth) - margin : (bitmap.getWidth() - textWidth) / 2.0f : (bitmap.getWidth() - textWidth) - margin : (bitmap.getWidth() - textWidth) / 2.0f;
        int verticalCorner = ReaderHelpersKt.coerceInInt(position, 0, 4);
        // Bottom placements lift the baseline by the descent and the margin. Top placements drop
        // it by the ascent, which is negative, so subtracting it moves the text down. Center uses
        // (height + lineHeight) / 2 as the baseline.
        float y = verticalCorner != 0 ? verticalCorner != 1 ? verticalCorner != 2 ? margin - fontMetrics.ascent : (bitmap.getHeight() - fontMetrics.descent) - margin : (bitmap.getHeight() - fontMetrics.descent) - margin : (bitmap.getHeight() + lineHeight) / 2.0f;
        canvas.save();
        if (angle != 0) {
            canvas.rotate(angle, (textWidth / 2.0f) + x, y);
        }
        canvas.drawText(text, x, y, paint);
        canvas.restore();
    }

    /**
     * Encodes a bitmap as bytes. Format ordinals 0, 1 and 2 go through Bitmap.compress as JPEG,
     * PNG or WebP with quality clamped to 1..100. Ordinal 3 writes a 24-bit BMP and ordinal 4 an
     * uncompressed TIFF, both with built-in writers that ignore quality. Other ordinals throw
     * IllegalCaseException, and checked exceptions are rethrown unchecked.
     */
    public static byte[] encodeBitmap(Bitmap bitmap, ImageFormat format, int quality) {
        try {
            int ordinal = format.ordinal();
            if (ordinal != 3) {
                if (ordinal != 4) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream(65536);
                    int kind = format.ordinal();
                    String name = format.displayName;
                    Bitmap.CompressFormat compressFormat;
                    if (kind != 0) {
                        if (kind != 1) {
                            if (kind != 2) {
                                if (kind != 3 && kind != 4) {
                                    throw new IllegalCaseException(0);
                                }
                                throw new IllegalArgumentException(name.concat(" 走自家编码器，不该进 Bitmap.compress"));
                            }
                            // API 30 and above use the explicit lossy WebP constant; older
                            // releases only have the plain WEBP constant.
                            compressFormat = Build.VERSION.SDK_INT >= 30 ? Bitmap.CompressFormat.WEBP_LOSSY
                                    : Bitmap.CompressFormat.WEBP;
                        } else {
                            compressFormat = Bitmap.CompressFormat.PNG;
                        }
                    } else {
                        compressFormat = Bitmap.CompressFormat.JPEG;
                    }
                    // A false return from compress becomes an IllegalStateException naming the
                    // format.
                    if (!bitmap.compress(compressFormat, ReaderHelpersKt.coerceInInt(quality, 1, 100), stream)) {
                        throw new IllegalStateException(name.concat(" 编码失败"));
                    }
                    return stream.toByteArray();
                }
                // uncompressed baseline TIFF, RGB or RGBA
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                int pixelCount = bitmap.getHeight() * bitmap.getWidth();
                int[] pixels = new int[pixelCount];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Both sides must be between 1 and 12000 before a single header byte is written.
                if (1 > width || width >= 12001 || 1 > height || height >= 12001) {
                    throw new IllegalArgumentException(StringFormat.join5("TIFF 尺寸 ", width, "×", height, " 超出范围"));
                }
                int area = width * height;
                if (pixelCount != area) {
                    throw new IllegalArgumentException(MessageText.finish(StringFormat.builder("像素数 ", pixelCount, " 跟 ", width, "×"), height, " 对不上"));
                }
                // One non-opaque pixel anywhere switches the whole file to 4 channels (RGBA);
                // fully opaque images are written as 3-channel RGB.
                int index = 0;
                int channels;
                while (true) {
                    if (index >= pixelCount) {
                        channels = 3;
                        break;
                    }
                    if ((pixels[index] >>> 24) != 255) {
                        channels = 4;
                        break;
                    }
                    index++;
                }
                int[] bits = channels == 4 ? new int[]{8, 8, 8, 8} : new int[]{8, 8, 8};
                // The RGBA file needs one extra IFD entry, the tag written only when channels is
                // 4. Offsets follow the layout: 8-byte header, 2-byte count, 12 bytes per entry
                // and a 4-byte next-IFD pointer, then the bits array, then pixels. For RGB: 11
                // entries put bits at 146, pixels at 152, and the data is width×height×3.
                int entryCount = channels == 4 ? 12 : 11;
                int bitsOffset = entryCount * 12 + 14;
                int dataOffset = bits.length * 2 + bitsOffset;
                int dataLength = area * channels;
                ByteArrayOutputStream stream = new ByteArrayOutputStream(dataOffset + dataLength);
                // The file declares little-endian byte order; the BackIconCache writers used after
                // it must produce matching byte order.
                stream.write(73);
                stream.write(73);
                BackIconCache.writeShort(stream, 42);
                BackIconCache.writeInt(stream, 8);
                BackIconCache.writeShort(stream, entryCount);
                // Entries are written in ascending tag order, which TIFF readers expect, so any
                // new tag must be inserted at its sorted position.
                BackIconCache.writeTag(stream, 256, 4, 1, width);
                BackIconCache.writeTag(stream, 257, 4, 1, height);
                // The bits-per-sample list holds 3 or 4 values, too many for the inline value
                // field, so the entry points at bitsOffset, where the values follow the IFD.
                BackIconCache.writeTag(stream, 258, 3, bits.length, bitsOffset);
                BackIconCache.writeShortTag(stream, 259, 1);
                BackIconCache.writeShortTag(stream, 262, 2);
                // The whole image is one strip: one offset, rows per strip equal to the height,
                // and one length covering all the data.
                BackIconCache.writeTag(stream, 273, 4, 1, dataOffset);
                BackIconCache.writeShortTag(stream, 277, channels);
                BackIconCache.writeTag(stream, 278, 4, 1, height);
                BackIconCache.writeTag(stream, 279, 4, 1, dataLength);
                BackIconCache.writeShortTag(stream, 284, 1);
                if (channels == 4) {
                    BackIconCache.writeShortTag(stream, 338, 2);
                }
                BackIconCache.writeShortTag(stream, 339, 1);
                // A zero next-IFD pointer ends the file's single directory.
                BackIconCache.writeInt(stream, 0);
                // Each bits-per-sample value is written as two little-endian bytes, matching the
                // declared byte order.
                for (int n = 0; n < bits.length; n++) {
                    int value = bits[n];
                    stream.write(value & 0xff);
                    stream.write(value >>> 8 & 0xff);
                }
                // Pixels are written chunky, one byte per channel in R, G, B order, with alpha
                // appended only for the 4-channel layout.
                for (int n = 0; n < pixelCount; n++) {
                    int pixel = pixels[n];
                    stream.write(pixel >>> 16 & 0xff);
                    stream.write(pixel >>> 8 & 0xff);
                    stream.write(pixel & 0xff);
                    if (channels == 4) {
                        stream.write(pixel >>> 24 & 0xff);
                    }
                }
                return stream.toByteArray();
            }
            // 24-bit BMP, rows bottom-up and padded to 4 bytes
            int width = bitmap.getWidth();
            // BMP stores no alpha here, so non-opaque pixels are flattened to opaque colours as
            // they are written.
            int height = bitmap.getHeight();
            int pixelCount = bitmap.getHeight() * bitmap.getWidth();
            int[] pixels = new int[pixelCount];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            if (1 > width || width >= 12001 || 1 > height || height >= 12001) {
                throw new IllegalArgumentException(StringFormat.join5("BMP 尺寸 ", width, "×", height, " 超出范围"));
            }
            if (pixelCount != width * height) {
                throw new IllegalArgumentException(MessageText.finish(StringFormat.builder("像素数 ", pixelCount, " 跟 ", width, "×"), height, " 对不上"));
            }
            int rowBytes = width * 3;
            // Each row is padded to a multiple of 4 bytes: width 5 needs 15 bytes of colour,
            // padded to 16, one zero byte per row.
            int paddedRow = (rowBytes + 3) / 4 * 4;
            int imageSize = paddedRow * height;
            // 54 bytes of headers precede the pixels; the same value is written as the pixel-data
            // offset, and the file size is the padded image size plus those 54.
            int fileSize = imageSize + 54;
            ByteArrayOutputStream stream = new ByteArrayOutputStream(fileSize);
            BackIconCache.writeShort(stream, 19778);
            BackIconCache.writeInt(stream, fileSize);
            BackIconCache.writeShort(stream, 0);
            BackIconCache.writeShort(stream, 0);
            BackIconCache.writeInt(stream, 54);
            BackIconCache.writeInt(stream, 40);
            BackIconCache.writeInt(stream, width);
            // A positive height in the info header tells readers the rows are stored bottom-up,
            // which is why the loop below starts at the last bitmap row.
            BackIconCache.writeInt(stream, height);
            BackIconCache.writeShort(stream, 1);
            BackIconCache.writeShort(stream, 24);
            BackIconCache.writeInt(stream, 0);
            BackIconCache.writeInt(stream, imageSize);
            BackIconCache.writeInt(stream, 2835);
            BackIconCache.writeInt(stream, 2835);
            BackIconCache.writeInt(stream, 0);
            BackIconCache.writeInt(stream, 0);
            byte[] padding = new byte[paddedRow - rowBytes];
            // Walks rows from the bottom of the bitmap to the top and writes each pixel as blue,
            // green, red followed by the row's zero padding.
            for (int row = height - 1; -1 < row; row--) {
                int rowStart = row * width;
                for (int col = 0; col < width; col++) {
                    int pixel = pixels[rowStart + col];
                    int alpha = pixel >>> 24 & 0xff;
                    // Each channel of a non-opaque pixel is flattened by
                    // BackIconCache.flattenChannel using its alpha, and the result is forced
                    // opaque; fully opaque pixels pass through unchanged.
                    if (alpha != 255) {
                        int upper = BackIconCache.flattenChannel(alpha, pixel >>> 16 & 0xff) << 16 | 0xff000000
                                | BackIconCache.flattenChannel(alpha, pixel >>> 8 & 0xff) << 8;
                        pixel = BackIconCache.flattenChannel(alpha, pixel & 0xff) | upper;
                    }
                    stream.write(pixel & 0xff);
                    stream.write(pixel >>> 8 & 0xff);
                    stream.write(pixel >>> 16 & 0xff);
                }
                stream.write(padding);
            }
            return stream.toByteArray();
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Maps EXIF orientation 3 to 180°, 6 to 90° and 8 to 270°; every other value gives 0. Any
     * failure opening or reading the file is captured as a failure value and also yields 0, so the
     * method never throws.
     */
    public static int readExifRotation(File file) {
        Object rotation;
        try {
            int orientation = new ExifInterface(file.getAbsolutePath()).getAttributeInt("Orientation", 1);
            rotation = orientation != 3 ? orientation != 6 ? orientation != 8 ? 0 : 270 : 90 : 180;
        } catch (Throwable e) {
            rotation = ResultKt.createFailure(e);
        }
        Integer fallback = 0;
        return ((Number) (rotation instanceof Failure ? fallback : rotation)).intValue();
    }

    /**
     * Decodes the whole GIF, with 4000000 passed to the decoder as its limit, and reports size,
     * frame count, duration, average frame rate, loop count and distinct colours. The frame count
     * is marked when the decoder stopped early.
     */
    public static List readGifInfo(File file) {
        GifImage gif = GifDecoder.decode(4000000, FilesKt.readBytes(file));
        HashSet colors = new HashSet();
        List frames = gif.frames;
        Iterator iterator = frames.iterator();
        while (iterator.hasNext()) {
            // Pixel value 0 is skipped and the remaining values are masked to RGB before counting,
            // so one colour seen at several alpha levels counts once.
            for (int color : ((GifFrame) iterator.next()).argb) {
                if (color != 0) {
                    colors.add(color & 0xffffff);
                }
            }
        }
        List info = CollectionsKt.createListBuilder();
        info.add(new NameValuePair("画面", gif.width + " × " + gif.height));
        String frameCount = gif.truncated ? StringFormat.withSuffix(frames.size(), "（只解了前这么多）")
                : String.valueOf(frames.size());
        info.add(new NameValuePair("帧数", frameCount));
        // Delays are in hundredths of a second: 10 frames totalling 50 give "0.5 秒" and 10 × 100 /
        // 50 = "20.0 fps". A zero or negative total reports 0 fps instead of dividing by zero.
        info.add(new NameValuePair("时长", String.format("%.1f 秒", Arrays.copyOf(new Object[]{Float.valueOf(gif.totalDelayCs() / 100.0f)}, 1))));
        info.add(new NameValuePair("平均帧率", String.format("%.1f fps",
                Arrays.copyOf(new Object[]{Float.valueOf(gif.totalDelayCs() <= 0 ? 0.0f : frames.size() * 100.0f / gif.totalDelayCs())}, 1))));
        int loopCount = gif.loopCount;
        // A loop count of 0 is shown as endless; any other count is shown as that many times.
        info.add(new NameValuePair("循环", loopCount == 0 ? "无限" : StringFormat.withSuffix(loopCount, " 次")));
        info.add(new NameValuePair("实际颜色", StringFormat.withSuffix(colors.size(), " 种")));
        return CollectionsKt.build(info);
    }

    /**
     * Lists ICO frame count, sizes (formatted by FormatMapper(18)), storage layout and bit depth.
     * Entries that are all PNG, some PNG, or none give three different layout labels. Bit depth
     * comes from the first entry only, so an icon with no entries fails at first().
     */
    public static List readIcoInfo(File file) throws IcoFormatException {
        ArrayList entries = FormatConverter.readEntries(FilesKt.readBytes(file));
        List info = CollectionsKt.createListBuilder();
        info.add(new NameValuePair("画面", StringFormat.withSuffix(entries.size(), " 帧")));
        info.add(new NameValuePair("尺寸", CollectionUtil.joinToString(entries, " ", null, null, new FormatMapper(18), 30)));
        boolean allPng = true;
        for (Object entry : entries) {
            if (!((IcoEntry) entry).isPng) {
                allPng = false;
                break;
            }
        }
        String layout;
        if (allPng) {
            layout = "PNG 内嵌";
        } else {
            boolean anyPng = false;
            for (Object entry : entries) {
                if (((IcoEntry) entry).isPng) {
                    anyPng = true;
                    break;
                }
            }
            layout = anyPng ? "PNG 与位图混着" : "位图 DIB";
        }
        info.add(new NameValuePair("内部格式", layout));
        info.add(new NameValuePair("位深", StringFormat.withSuffix(((IcoEntry) CollectionsKt.first(entries)).bitDepth, " 位")));
        return CollectionsKt.build(info);
    }

    /**
     * Reports image size, megapixels, decoder mime and a metadata summary. The size is read with a
     * bounds-only decode; a non-positive width means the platform could not read the image, and a
     * single explanatory row is returned without scanning metadata.
     */
    public static List readImageInfo(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        int outWidth = options.outWidth;
        if (outWidth <= 0) {
            return CollectionsKt.listOf(new NameValuePair("画面", "读不到尺寸，可能不是有效图片"));
        }
        // A 4000×3000 image gives 12,000,000 / 1,000,000 = "12.0 百万".
        float megapixels = outWidth * options.outHeight / 1000000.0f;
        List info = CollectionsKt.createListBuilder();
        info.add(new NameValuePair("画面", options.outWidth + " × " + options.outHeight));
        info.add(new NameValuePair("像素", String.format("%.1f 百万", Arrays.copyOf(new Object[]{Float.valueOf(megapixels)}, 1))));
        String mimeType = options.outMimeType;
        if (mimeType != null) {
            // The decoder's mime loses its "image/" prefix and is upper-cased: "image/jpeg"
            // becomes "JPEG".
            String decoderFormat = StringsKt.removePrefix(mimeType, "image/").toUpperCase(Locale.ROOT);
            info.add(new NameValuePair("解码格式", decoderFormat));
        }
        MetadataReport report = MetadataScanner.analyze(MetadataScanner.readSegments(file));
        Collection metadata;
        // A report with no format adds no metadata rows at all; otherwise the rows list up to 12
        // fields, a count of the rest, and what could be stripped.
        if (report.format == null) {
            metadata = EmptyItems.instance;
        } else {
            List metaInfo = CollectionsKt.createListBuilder();
            List fields = (List) report.fields;
            if (fields.isEmpty()) {
                metaInfo.add(new NameValuePair("元数据", "只有段落结构，没读到字段"));
            }
            // At most 12 fields are listed, and the "拍摄参数 " prefix is removed from keys so the
            // labels stay short.
            for (NameValuePair field : (List<NameValuePair>) CollectionsKt.take(fields, 12)) {
                String key = (String) field.first;
                String value = (String) field.second;
                metaInfo.add(new NameValuePair(StringsKt.removePrefix(key, "拍摄参数 "), value));
            }
            if (fields.size() > 12) {
                metaInfo.add(new NameValuePair("其余字段", StringFormat.withSuffix(fields.size() - 12, " 项未列出")));
            }
            String cleanable;
            // Removable segments are summarized as their count and combined byte length; an empty
            // list gives a fixed "nothing to clean" message.
            if (report.removableSegments().isEmpty()) {
                cleanable = "没有身份信息可清";
            } else {
                int segmentCount = report.removableSegments().size();
                int totalBytes = 0;
                for (MetadataSegment segment : (ArrayList<MetadataSegment>) report.removableSegments()) {
                    totalBytes += segment.length();
                }
                cleanable = segmentCount + " 段 · " + Formats.size(totalBytes);
            }
            metaInfo.add(new NameValuePair("可清理", cleanable));
            metadata = CollectionsKt.build(metaInfo);
        }
        info.addAll(metadata);
        return CollectionsKt.build(info);
    }

    /**
     * Returns null for any throwable from the lookup, a missing key included, so every caller can
     * treat absent and unreadable values alike.
     */
    public static Integer getIntegerOrNull(MediaFormat mediaFormat, String key) {
        Object value;
        try {
            value = mediaFormat.getInteger(key);
        } catch (Throwable e) {
            value = ResultKt.createFailure(e);
        }
        return (Integer) (value instanceof Failure ? null : value);
    }

    /**
     * Checks the first four bytes for either TIFF signature: "II" followed by 42 as a
     * little-endian short, or "MM" followed by 42 as a big-endian short. Files shorter than 4
     * bytes are never TIFF, and I/O errors are rethrown unchecked.
     */
    public static boolean isTiff(File file) {
        try {
            if (file.length() < 4L) {
                return false;
            }
            // The stream is closed through closeFinally on both paths; on failure the original
            // throwable is rethrown after closing.
            FileInputStream stream = new FileInputStream(file);
            byte[] header;
            try {
                header = new byte[4];
                stream.read(header);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(stream, e);
                }
            }
            CloseableKt.closeFinally(stream, null);
            int first = header[0] & 0xff;
            return first == 73 && (header[1] & 0xff) == 73 && (header[2] & 0xff) == 42 && header[3] == 0
                    || first == 77 && (header[1] & 0xff) == 77 && header[2] == 0 && (header[3] & 0xff) == 42;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * XLSX files are opened as a package: their shared strings and styles are read once, and each
     * of the first 12 sheets is parsed to report rows × widest row. Other document types go
     * through FileHelpers.readDocumentText and report line and character counts plus what text
     * extraction would lose. The XLSX document is closed through closeFinally on success and on
     * failure.
     */
    public static List readDocument(File file, FileType type) {
        try {
            int position = 0;
            if (type == FileType.Xlsx) {
                OfficeDocument document = new OfficeDocument(file);
                Throwable error;
                failed: {
                    List sharedStrings;
                    Set styles;
                    List sheets;
                    List info;
                    Iterator iterator;
                    try {
                        sharedStrings = XlsxReader.readSharedStrings(document.readPart("xl/sharedStrings.xml"));
                        styles = XlsxReader.readStyles(document.readPart("xl/styles.xml"));
                        // Sheets are listed through NameResolver over the opened document, and the
                        // sheet count row comes first.
                        sheets = XlsxReader.listSheets(new NameResolver(document, 3));
                        info = CollectionsKt.createListBuilder();
                        info.add(new NameValuePair("表", sheets.size() + " 张"));
                        iterator = CollectionsKt.take(sheets, 12).iterator();
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    while (true) {
                        Integer maxColumns;
                        SheetEntry sheet;
                        byte[] sheetBytes;
                        // break read carries the next sheet and its bytes out of the try, so sheet
                        // parsing happens in its own guarded block. When the iterator is empty,
                        // the rows are finished and returned after closing the document.
                        read: {
                            List result;
                            try {
                                boolean hasNext = iterator.hasNext();
                                maxColumns = null;
                                if (hasNext) {
                                    sheet = (SheetEntry) iterator.next();
                                    String path = sheet.path;
                                    if (path != null) {
                                        sheetBytes = document.readPart(path);
                                        break read;
                                    }
                                    // A sheet entry without a part path is reported as unreadable
                                    // instead of failing the whole summary.
                                    sheetBytes = null;
                                    break read;
                                }
                                if (sheets.size() > 12) {
                                    info.add(new NameValuePair("其余的表", sheets.size() - 12 + " 张未列出"));
                                }
                                result = CollectionsKt.build(info);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            CloseableKt.closeFinally(document, null);
                            return result;
                        }
                        String sheetName = sheet.name;
                        try {
                            String summary;
                            if (sheetBytes == null) {
                                summary = "部件读不出来";
                            } else {
                                // readSheet returns a pair whose first element is the list of
                                // rows, each a list of cells. Rows can differ in length, so the
                                // widest row sets the column count: rows with 3, 5 and 2 cells
                                // give "3 行 × 5 列". An empty sheet gives 0 × 0.
                                Object rows = XlsxReader.readSheet(sheetName, sheetBytes, sharedStrings, styles, false).first;
                                int rowCount = ((List) rows).size();
                                Iterator rowIterator = ((Iterable) rows).iterator();
                                if (rowIterator.hasNext()) {
                                    maxColumns = ((List) rowIterator.next()).size();
                                    while (rowIterator.hasNext()) {
                                        Integer columns = ((List) rowIterator.next()).size();
                                        if (maxColumns.compareTo(columns) < 0) {
                                            maxColumns = columns;
                                        }
                                    }
                                }
                                summary = rowCount + " 行 × " + (maxColumns != null ? maxColumns.intValue() : 0) + " 列";
                            }
                            info.add(new NameValuePair(sheetName, summary));
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                    }
                }
                // Any failure in the XLSX path ends here: the document is closed with the error
                // attached, then the error is rethrown.
                try {
                    throw error;
                } finally {
                    CloseableKt.closeFinally(document, error);
                }
            }
            ExtractedText extracted = FileHelpers.readDocumentText(file, type);
            List info = CollectionsKt.createListBuilder();
            // Counts only '\n' characters, so "a\nb" reports 1 line. The character count is the
            // string length in UTF-16 units.
            int lineCount = 0;
            String body;
            while (true) {
                body = extracted.text;
                if (position >= body.length()) {
                    break;
                }
                if (body.charAt(position) == '\n') {
                    lineCount++;
                }
                position++;
            }
            info.add(new NameValuePair("正文", lineCount + " 行 · " + body.length() + " 字"));
            List lostParts = extracted.notes;
            // Extraction notes are joined with "、"; an empty list yields an explicit "nothing
            // detected" row instead of no row.
            if (lostParts.isEmpty()) {
                info.add(new NameValuePair("转文字会丢", "没检测到要丢的东西"));
            } else {
                info.add(new NameValuePair("转文字会丢", CollectionUtil.joinToString(lostParts, "、", null, null, null, 62)));
            }
            return CollectionsKt.build(info);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Opens the PDF with PDFBox using temp-file-only buffering and reports page count, first-page
     * size in points, orientation, outline presence, info fields, creation and modification dates
     * and custom property keys. Each metadata lookup is wrapped so one bad field is skipped
     * instead of failing the report. The document is closed on success and on failure.
     */
    public static List readPdfInfo(File file) {
        try {
            PDDocument document = PDDocument.load(file, MemoryUsageSetting.setupTempFileOnly());
            Throwable error;
            failed: {
                List info;
                PDDocumentInformation information;
                try {
                    info = CollectionsKt.createListBuilder();
                    info.add(new NameValuePair("页数", String.valueOf(document.getNumberOfPages())));
                    PDRectangle mediaBox = document.getPage(0).getMediaBox();
                    info.add(new NameValuePair("首页尺寸", ((int) mediaBox.getWidth()) + " × " + ((int) mediaBox.getHeight()) + " pt"));
                    // Width greater than height counts as landscape; a square page is reported as
                    // portrait.
                    info.add(new NameValuePair("方向", mediaBox.getWidth() > mediaBox.getHeight() ? "横版" : "竖版"));
                    Object hasOutline;
                    try {
                        PDOutlineNode outline = document.getDocumentCatalog().getDocumentOutline();
                        // A bookmark row appears only when the outline exists and has at least one
                        // child; a failed lookup counts as no outline.
                        hasOutline = (outline != null ? outline.getFirstChild() : null) != null;
                    } catch (Throwable e) {
                        hasOutline = ResultKt.createFailure(e);
                    }
                    if ((Boolean) (hasOutline instanceof Failure ? Boolean.FALSE : hasOutline)) {
                        info.add(new NameValuePair("有书签", "是"));
                    }
                    Object documentInformation;
                    try {
                        documentInformation = document.getDocumentInformation();
                    } catch (Throwable e) {
                        documentInformation = ResultKt.createFailure(e);
                    }
                    information = (PDDocumentInformation) (documentInformation instanceof Failure ? null : documentInformation);
                    // PdfMetadata.infoKeys supplies key and label pairs. Values that fail to load,
                    // are missing or are blank add no row.
                    for (NameValuePair infoKey : (List<NameValuePair>) PdfMetadata.infoKeys) {
                        String key = (String) infoKey.first;
                        String label = (String) infoKey.second;
                        Object value;
                        if (information != null) {
                            try {
                                value = information.getCustomMetadataValue(key);
                            } catch (Throwable e) {
                                value = ResultKt.createFailure(e);
                            }
                        } else {
                            value = null;
                        }
                        if (value instanceof Failure) {
                            value = null;
                        }
                        String text = (String) value;
                        if (text != null) {
                            if (StringsKt.isBlank(text)) {
                                text = null;
                            }
                            if (text != null) {
                                info.add(new NameValuePair(label, text));
                            }
                        }
                    }
                    for (NameValuePair dateKey : (List<NameValuePair>) PdfMetadata.dateKeys) {
                        String key = (String) dateKey.first;
                        String label = (String) dateKey.second;
                        Object date;
                        try {
                            // The key "CreationDate" reads the creation date; any other date key
                            // reads the modification date.
                            if ("CreationDate".equals(key)) {
                                date = information != null ? information.getCreationDate() : null;
                            } else {
                                date = information != null ? information.getModificationDate() : null;
                            }
                        } catch (Throwable e) {
                            date = ResultKt.createFailure(e);
                        }
                        if (date instanceof Failure) {
                            date = null;
                        }
                        Calendar calendar = (Calendar) date;
                        if (calendar != null) {
                            info.add(new NameValuePair(label, PdfMetadata.formatPdfDate(calendar.getTimeInMillis())));
                        }
                    }
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                Object noKeys = EmptyItems.instance;
                List result;
                try {
                    Object keys;
                    try {
                        // Missing or failing key lookups both fall back to the empty list, and
                        // then no row is added. Otherwise the row shows the total count and the
                        // first 4 keys.
                        Set<String> metadataKeys = information != null ? information.getMetadataKeys() : null;
                        keys = metadataKeys != null ? CollectionsKt.toList((Iterable) metadataKeys) : null;
                        if (keys == null) {
                            keys = noKeys;
                        }
                    } catch (Throwable e) {
                        keys = ResultKt.createFailure(e);
                    }
                    List keyList = (List) (keys instanceof Failure ? noKeys : keys);
                    if (!keyList.isEmpty()) {
                        info.add(new NameValuePair("自定义属性", keyList.size() + " 项：" + CollectionUtil.joinToString(CollectionsKt.take(keyList, 4), "、", null, null, null, 62)));
                    }
                    result = CollectionsKt.build(info);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                CloseableKt.closeFinally(document, null);
                return result;
            }
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(document, error);
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Renders the first PDF page at twice its point size: a 612×792 page becomes 1224×1584.
     * Returns null when the document has no pages. The page is closed after rendering, while the
     * renderer and descriptor are closed in finally blocks that swallow close errors.
     */
    public static Bitmap renderPdfPage(File file) throws IOException {
        try {
            ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, 268435456);
            try {
                PdfRenderer renderer = new PdfRenderer(descriptor);
                try {
                    if (renderer.getPageCount() == 0) {
                        return null;
                    }
                    PdfRenderer.Page page = renderer.openPage(0);
                    Bitmap bitmap;
                    try {
                        bitmap = Bitmap.createBitmap((int) (page.getWidth() * 2.0f), (int) (page.getHeight() * 2.0f), Bitmap.Config.ARGB_8888);
                        // A new ARGB_8888 bitmap starts transparent, so it is filled white first
                        // to give the page an opaque background.
                        new Canvas(bitmap).drawColor(-1);
                        page.render(bitmap, null, null, 1);
                    } catch (Throwable e) {
                        AutoCloseableKt.closeFinally(page, e);
                        throw e;
                    }
                    AutoCloseableKt.closeFinally(page, null);
                    return bitmap;
                } finally {
                    try {
                        renderer.close();
                    } catch (Throwable e) {
                        ResultKt.createFailure(e);
                    }
                }
            } finally {
                try {
                    descriptor.close();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds the detail card for one work item. It picks a single reader by type, with GIF and ZIP
     * checked before the wider video, audio and image sets, and adds that reader's rows. Types
     * matching no branch get no rows. A failing reader leaves the rows empty and sets error to the
     * exception message, or to the exception's simple class name when the message is null.
     */
    public static FileDetail buildFileInfo(WorkItem item) {
        FileType type = item.kind;
        ArrayList rows = new ArrayList();
        Object outcome;
        try {
            File file = item.file;
            if (type == FileType.Gif) {
                CollectionsKt.addAll(rows, readGifInfo(file));
            } else if (type == FileType.Zip) {
                CollectionsKt.addAll(rows, readZipInfo(file));
            } else if (type != FileType.Docx && type != FileType.Pptx && type != FileType.Xlsx) {
                if (type == FileType.Ico) {
                    CollectionsKt.addAll(rows, readIcoInfo(file));
                } else if (type == FileType.Pdf) {
                    CollectionsKt.addAll(rows, readPdfInfo(file));
                } else if (FileType.videoTypes.contains(type)) {
                    CollectionsKt.addAll(rows, readMediaInfo(file));
                } else if (FileType.audioTypes.contains(type)) {
                    CollectionsKt.addAll(rows, readAudioInfo(file));
                } else if (FileType.imageTypes.contains(type)) {
                    CollectionsKt.addAll(rows, readImageInfo(file));
                }
            } else {
                CollectionsKt.addAll(rows, readDocument(file, type));
            }
            outcome = Done.instance;
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        Throwable failure = Outcomes.exceptionOf(outcome);
        String error;
        if (failure != null) {
            String message = failure.getMessage();
            error = message == null ? failure.getClass().getSimpleName() : message;
        } else {
            error = null;
        }
        String typeName;
        // Every FileType ordinal needs a display name here; an ordinal without a case throws
        // IllegalCaseException.
        switch (type.ordinal()) {
            case 0:
                typeName = "PDF 文档";
                break;
            case 1:
                typeName = "PNG 图片";
                break;
            case 2:
                typeName = "JPEG 图片";
                break;
            case 3:
                typeName = "TIFF 图片";
                break;
            case 4:
                typeName = "GIF 动图";
                break;
            case 5:
                typeName = "WebP 图片";
                break;
            case 6:
                typeName = "BMP 图片";
                break;
            case 7:
                typeName = "HEIC 图片";
                break;
            case 8:
                typeName = "AVIF 图片";
                break;
            case 9:
                typeName = "MP4 视频";
                break;
            case 10:
                typeName = "WebM 视频";
                break;
            case 11:
                typeName = "Matroska 视频";
                break;
            case 12:
                typeName = "MOV 视频";
                break;
            case 13:
                typeName = "MP3 音频";
                break;
            case 14:
                typeName = "AAC 音频";
                break;
            case 15:
                typeName = "M4A 音频";
                break;
            case 16:
                typeName = "FLAC 音频";
                break;
            case 17:
                typeName = "OGG 音频";
                break;
            case 18:
                typeName = "WAV 音频";
                break;
            case 19:
                typeName = "ZIP 压缩包";
                break;
            case 20:
                typeName = "ICO 图标";
                break;
            case 21:
                typeName = "DOCX 文档";
                break;
            case 22:
                typeName = "XLSX 表格";
                break;
            case 23:
                typeName = "PPTX 演示";
                break;
            case 24:
                typeName = "ODT 文档";
                break;
            case 25:
                typeName = "ODS 表格";
                break;
            case 26:
                typeName = "EPUB 电子书";
                break;
            case 27:
                typeName = "TAR 归档";
                break;
            case 28:
                typeName = "GZ 压缩";
                break;
            case 29:
                typeName = "RTF 文档";
                break;
            case 30:
                typeName = "文本文件";
                break;
            case 31:
                typeName = "HTML 网页";
                break;
            case 32:
                typeName = "未知类型";
                break;
            default:
                throw new IllegalCaseException(0);
        }
        String sizeText = Formats.size(item.size);
        // The timestamp is rendered in the default locale's short date and time style.
        String dateText = DateFormat.getDateTimeInstance(3, 3).format(new Date(item.addedAt));
        return new FileDetail(item.name, typeName, sizeText, dateText, item.fromOperation, rows, error);
    }

    /**
     * Shrinks bitmap so its long side equals maxSide, keeping the aspect ratio: 3000×2000 with
     * maxSide 1000 scales by 1/3 to about 1000×667. A non-positive maxSide, or a bitmap that
     * already fits, is returned untouched. When a new bitmap is made, the input is recycled and
     * must not be used again.
     */
    public static Bitmap scaleDown(Bitmap bitmap, int maxSide) {
        if (maxSide <= 0) {
            return bitmap;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longSide;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    /**
     * Decodes with the smallest power-of-two sample size that brings the long side down to maxSide
     * or less: 5000 with maxSide 1000 tries 1, 2 and 4, then settles on 8 (625). The result can be
     * well under maxSide. It returns null when the size cannot be read or the decode fails.
     */
    public static Bitmap decodeSampled(File file, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Bitmap bitmap = null;
        if (options.outWidth > 0 && options.outHeight > 0) {
            for (; Math.max(options.outWidth, options.outHeight) / sampleSize > maxSide; sampleSize *= 2) {}
            String absolutePath = file.getAbsolutePath();
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(absolutePath, decodeOptions);
        }
        return bitmap;
    }

    /**
     * Returns null for any throwable from the "mime" lookup, so callers only need a null check.
     */
    public static String getMimeType(MediaFormat mediaFormat) {
        Object mime;
        try {
            mime = mediaFormat.getString("mime");
        } catch (Throwable e) {
            mime = ResultKt.createFailure(e);
        }
        return (String) (mime instanceof Failure ? null : mime);
    }

    // Rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable, checked ones included, leaves
        // unchanged. The RuntimeException return type lets callers write throw
        // rethrowUnchecked(e), so the compiler treats the call as ending the path, even though it
        // never returns.
        throw (T) thrown;
    }
}
