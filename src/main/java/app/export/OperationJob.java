/*
 * Runs one file conversion as the body of a suspend lambda. invoke copies the job with a fresh
 * continuation and calls invokeSuspend, which switches on step and hands the WorkItem to one
 * exporter from the ExportModule. Each branch reports progress through the progress callback,
 * either directly or through a ProgressUpdater, and writes its result to a temp file. It returns
 * the result as EngineOutput values, each holding an output name, the file and a note. Opened
 * documents, media extractors and intermediate temp files are released in finally blocks, and
 * user-facing failures are raised as IllegalArgumentException or IllegalStateException with a
 * message. Any throwable that escapes a branch is rethrown unchanged through sneakyThrow.
 */
package app.export;

import android.graphics.Bitmap;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import app.convert.AudioConvert;
import app.convert.AudioDenoise;
import app.convert.AudioTrim;
import app.convert.AudioVolume;
import app.convert.CompressPdf;
import app.convert.ConvertOption;
import app.convert.SplitPdfBySize;
import app.convert.VideoToGif;
import readers.FrameSet;
import app.docx.reader.FormatMapper;
import app.download.WorkItem;
import app.files.FileType;
import app.gif.GifEncoder;
import app.gif.GifFrame;
import app.common.Helpers;
import app.media.ui.ReaderHelpersKt;
import app.media2.MediaUtils;
import audio.AudioFormat;
import audio.AudioUtils;
import audio.WavData;
import collections.CollectionUtil;
import collections.CollectionUtils;
import compose.TextParts;
import kotlin.Result.Failure;
import core.IllegalCaseException;
import core.NameValuePair;
import core.Unit;
import kotlin.coroutines.Continuation;
import functions.Function1;
import functions.Function2;
import lambdas.SuspendLambda;
import app.document.FileHelpers;
import pdf.pages.PdfTier;
import pdf.pages.PdfTiers;
import pdf.pages.RangeSplitStream;
import ranges.IntIterator;
import ranges.IntRange;
import ranges.TimeRange;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import text.StringFormat;

import com.tom_roush.pdfbox.cos.COSObject;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import app.tools.Parsing;
import app.util.Formats;
import kotlin.math.MathKt;

/**
 * Coroutine body that runs one conversion on a WorkItem and returns its EngineOutput wrapped by
 * CollectionsKt.listOf. The step value picks the branch, and operation must be the matching
 * ConvertOption subtype or that branch's cast throws ClassCastException: 0 CompressPdf, 1
 * VideoToGif, 2 AudioTrim, 3 AudioVolume, 4 AudioDenoise, 5 AudioConvert, any other value
 * SplitPdfBySize.
 */
public final class OperationJob extends SuspendLambda implements Function1 {
    // Selects which conversion this job runs.
    public final int step;
    /**
     * Supplies the exporters: platformExporter for both PDF branches, videoExporter for the GIF
     * branch, and plainExporter for the audio branches.
     */
    public final ExportModule services;
    /**
     * Source of the conversion. Its file is read, its name seeds the output name, its size is
     * compared against PDF results, and its kind picks error messages and audio output names.
     */
    public final WorkItem input;
    /**
     * Parameters of the conversion, read only after a cast to the subtype that matches step.
     */
    public final ConvertOption operation;
    /**
     * Callback taking a percent and a label. The PDF compression branch calls it directly; every
     * other branch wraps it in a ProgressUpdater.
     */
    public final Function2 progress;

    /**
     * The arity of 1 passed to SuspendLambda matches invoke, which takes only the continuation.
     * The last argument becomes step, so a copy made by invoke runs the same branch.
     */
    public OperationJob(ExportModule services, WorkItem input, ConvertOption operation,
            Function2 progress, Continuation completion, int i) {
        super(1, completion);
        this.step = i;
        this.services = services;
        this.input = input;
        this.operation = operation;
        this.progress = progress;
    }

    /**
     * No call in this method receives the continuation. Each branch therefore checks the incoming
     * result once with throwOnFailure and then runs to completion, returning its result directly
     * rather than suspending.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Function2 progress = this.progress;
            WorkItem input = this.input;
            ConvertOption operation = this.operation;
            ExportModule services = this.services;
            // Each branch reads only the fields it needs from the ConvertOption subtype that
            // matches the step value.
            switch (this.step) {
                case 0: {
                    // Best candidate so far: first is its EngineOutput and second the TallyCounter
                    // that produced it. It stays null until the first tier finishes.
                    NameValuePair pairStorage = null;
                    ResultKt.throwOnFailure(obj);
                    PlatformExporter platformExporter = services.platformExporter;
                    // The level is the index of the starting tier, clamped into the bounds of
                    // TIERS before use.
                    int i = ((CompressPdf) operation).level;
                    Long l = ((CompressPdf) operation).targetBytes;
                    platformExporter.getClass();
                    List<PdfTier> wrapSuccess;
                    // Without a byte target, only the one tier at the clamped level is tried. With
                    // a target, the list runs from that tier to the last, so tiers are tried in
                    // order until one fits. For example, if TIERS had five entries and the level
                    // were 7, the index would clamp to 4 and a single tier would run in either
                    // case.
                    if (l == null) {
                        List<PdfTier> list = PdfTiers.TIERS;
                        wrapSuccess = CollectionsKt.listOf((PdfTier) list.get(ReaderHelpersKt.coerceInInt(i, 0, CollectionsKt.getLastIndex(list))));
                    } else {
                        List<PdfTier> list2 = PdfTiers.TIERS;
                        wrapSuccess = CollectionsKt.toList(list2.subList(ReaderHelpersKt.coerceInInt(i, 0, CollectionsKt.getLastIndex(list2)), list2.size()));
                    }
                    // Zero-based position of the current tier. It is advanced only at the bottom
                    // of the loop, after the stop check.
                    int i2 = 0;
                    for (PdfTier pdfTier : wrapSuccess) {
                        int i3 = i2 + 1;
                        // Progress base for this tier: tier k of n starts at k*100/n percent. With
                        // three tiers the second starts at 33.
                        int size = (i2 * 100) / wrapSuccess.size();
                        StringBuilder sb = new StringBuilder("第 ");
                        sb.append(i3);
                        sb.append("/");
                        sb.append(wrapSuccess.size());
                        sb.append(" 档 ");
                        sb.append(pdfTier.formatLabel());
                        String sb2 = sb.toString();
                        // Each tier reopens the original file, so re-encodes never build on an
                        // earlier tier's output. Each tier writes to its own temp file.
                        File tempFile = platformExporter.tempFiles.createTempFile("pdf");
                        PDDocument openDocument = platformExporter.open(input.file);
                        // Collects this tier's image totals. It is also passed into processImage
                        // and later decides both the note and which failure message is shown.
                        TallyCounter tallyCounter = new TallyCounter();
                        try {
                            List<COSObject> collectImages = PlatformExporter.collectImages(openDocument);
                            tallyCounter.totalCount = collectImages.size();
                            Iterator<COSObject> it = collectImages.iterator();
                            int i4 = 0;
                            while (it.hasNext()) {
                                i4++;
                                COSObject cOSObject = (COSObject) it.next();
                                // Scales progress within a tier into that tier's share. With three
                                // tiers, at base 33, image 5 of 10 gives 500/10 = 50, then 50/3 =
                                // 16, then 16 + 33 = 49.
                                progress.invoke(Integer.valueOf(((i4 * 100) / collectImages.size()) / wrapSuccess.size() + size), sb2);
                                // Ordinal 0 increments successCount, 1 increments failureCount, 2
                                // changes no counter, and 3 sets marked, which ends the image loop.
                                // Any other ordinal throws.
                                switch (PlatformExporter.processImage(openDocument, cOSObject, pdfTier, tallyCounter).ordinal()) {
                                    case 0:
                                        tallyCounter.successCount++;
                                        break;
                                    case 1:
                                        tallyCounter.failureCount++;
                                        break;
                                    case 2:
                                        break;
                                    case 3:
                                        tallyCounter.marked = true;
                                        break;
                                    default:
                                        throw new IllegalCaseException(0);
                                }
                                if (tallyCounter.marked) {
                                    break;
                                }
                            }
                            // The document is saved even when the loop stopped early on marked, so
                            // images already re-encoded are kept.
                            openDocument.save(tempFile);
                        } finally {
                            // Closing sits in finally so the document is released even when image
                            // processing or saving throws. A failure while closing is caught and
                            // dropped, so it never replaces the original exception.
                            try {
                                openDocument.close();
                            } catch (Throwable th2) {
                                ResultKt.createFailure(th2);
                            }
                        }
                        // The size of this tier's output decides both whether it replaces the kept
                        // candidate and whether the byte target is met.
                        long length = tempFile.length();
                        String buildOutputFileName = MediaUtils.buildOutputFileName(input.name, "压缩", "pdf");
                        ArrayList arrayList = new ArrayList();
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append(Formats.size(input.size));
                        sb3.append(" → ");
                        sb3.append(Formats.size(length));
                        arrayList.add(sb3.toString());
                        // The note gathers the size change, the re-encoded count out of the total,
                        // and then optional lines, all joined at the end.
                        arrayList.add(StringFormat.formatCount("重编 ", tallyCounter.successCount, "/", tallyCounter.totalCount, " 张图"));
                        if (tallyCounter.failureCount > 0) {
                            // The line for failureCount is added only when that count is positive.
                            StringFormat.addCountLine(tallyCounter.failureCount, " 张重编更大已留原图", arrayList);
                        }
                        LinkedHashMap countsByKey = tallyCounter.countsByKey;
                        // countsByKey holds per-key skip counts. When it is non-empty, one line
                        // gives their sum followed by each entry, formatted by FormatMapper.
                        if (!countsByKey.isEmpty()) {
                            int sumCounts = tallyCounter.sumCounts();
                            Set entrySet = countsByKey.entrySet();
                            Intrinsics.checkNotNullExpressionValue(entrySet, "<get-entries>(...)");
                            arrayList.add("跳过 " + sumCounts + " 张（"
                                    + CollectionUtil.joinToString((Iterable) entrySet, "、", null, null, new FormatMapper(27), 30) + "）");
                        }
                        // A marked counter adds a line saying the remaining images were not
                        // processed, matching the early exit from the image loop.
                        if (tallyCounter.marked) {
                            arrayList.add("内存吃紧，后面的图没再处理");
                        }
                        arrayList.add("用档 ".concat(pdfTier.formatLabel()));
                        String joinToString = CollectionUtil.joinToString(arrayList, "，", null, null, null, 62);
                        EngineOutput asset = new EngineOutput(buildOutputFileName, tempFile, joinToString);
                        // Keeps this tier only if it is the first or strictly smaller than the
                        // kept candidate, deleting the replaced candidate's file. Otherwise this
                        // tier's own file is deleted, so at most one temp file survives the loop.
                        // On an equal length the newer file is the one dropped.
                        if (pairStorage == null || length < ((EngineOutput) pairStorage.first).file.length()) {
                            if (pairStorage != null) {
                                EngineOutput engineOutput2 = (EngineOutput) pairStorage.first;
                                if (engineOutput2 != null) {
                                    File file2 = engineOutput2.file;
                                    if (file2 != null) {
                                        file2.delete();
                                    }
                                }
                            }
                            pairStorage = new NameValuePair(asset, tallyCounter);
                        } else {
                            tempFile.delete();
                        }
                        // Stops after this tier when there are no images, when no target was
                        // given, when the output already fits the target, or when the counter is
                        // marked. For example, with a 2 MB target, a 2.5 MB output and tiers still
                        // left, the next tier runs.
                        if (tallyCounter.totalCount == 0 || l == null || length <= l.longValue() || tallyCounter.marked) {
                            break;
                        }
                        i2 = i3;
                    }
                    // Null here means no tier ran at all.
                    if (pairStorage == null) {
                        throw new IllegalStateException("压缩没出结果");
                    }
                    EngineOutput engineOutput = (EngineOutput) pairStorage.first;
                    TallyCounter tallyCounter2 = (TallyCounter) pairStorage.second;
                    // successCount is the number the note reports as re-encoded. Zero means no
                    // image changed, so the candidate file is deleted and the message gives the
                    // reason: no images, all images skipped, or re-encoding only made them larger.
                    if (tallyCounter2.successCount == 0) {
                        engineOutput.file.delete();
                        String str2 = tallyCounter2.totalCount == 0 ? "这份 PDF 没有内嵌图片，压不动（文字和矢量不归这个操作管）"
                                : tallyCounter2.sumCounts() > 0 ? "图片都不适合重编（带透明掩膜或 1 位扫描图），没出新文件"
                                : "图片重编后反而更大，原样已经够紧凑，没出新文件";
                        throw new IllegalStateException(str2);
                    }
                    // Even with some re-encoded images, the kept result must be strictly smaller
                    // than the input. Otherwise its file is deleted and the branch fails.
                    long length2 = engineOutput.file.length();
                    File file = engineOutput.file;
                    if (length2 >= input.size) {
                        file.delete();
                        String message3 = "压完没比原文件小（" + Formats.size(input.size) + "）：这份的大头不在图片上，没出新文件";
                        throw new IllegalStateException(message3);
                    }
                    // When a target was set but not reached, the result is still returned. It is
                    // rebuilt with a note suffix naming the target size.
                    if (l != null && file.length() > l.longValue()) {
                        String formatBytes = Formats.size(l.longValue());
                        String note = engineOutput.note + "；还没到 " + formatBytes + "，文字和矢量部分压不动";
                        String name = engineOutput.name;
                        Intrinsics.checkNotNullParameter(name, "name");
                        engineOutput = new EngineOutput(name, file, note);
                    }
                    return CollectionsKt.listOf(engineOutput);
                }
                case 1: {
                    ResultKt.throwOnFailure(obj);
                    DocumentExporter videoExporter = services.videoExporter;
                    VideoToGif videoToGif = (VideoToGif) operation;
                    // The third ProgressUpdater argument differs for each branch, 0 through 5,
                    // with the same input and callback.
                    ProgressUpdater progressUpdater = new ProgressUpdater(progress, input, 0);
                    videoExporter.getClass();
                    Intrinsics.checkNotNullParameter(videoToGif, "operation");
                    // The probe supplies the duration, the width and height, and the rotation used
                    // for frame extraction.
                    SampleInfo videoInfo = Helpers.probe(input.file);
                    // The frame rate is clamped to 1..25, so a requested 0 becomes 1.
                    int fps = ReaderHelpersKt.coerceInInt(videoToGif.fps, 1, 25);
                    long durationUs = videoInfo.durationUs;
                    // The frame count is the whole video's duration in seconds times fps, clamped
                    // to 1..400. A 10 s clip at 12 fps gives 120 frames, even if only part of the
                    // clip is kept later.
                    int frameCount = ReaderHelpersKt.coerceInInt((int) (durationUs / 1E06 * fps), 1, 400);
                    // The longest output edge is clamped to 64..900. The product frames*edge*edge
                    // is at most 400*900*900, which stays within int range.
                    int maxSize = ReaderHelpersKt.coerceInInt(videoToGif.maxEdge, 64, 900);
                    // Shrink the frame size until frames * size^2 fits the pixel budget.
                    int pixelTotal;
                    while (true) {
                        pixelTotal = frameCount * maxSize * maxSize;
                        if (pixelTotal <= 14000000 || maxSize <= 64) {
                            break;
                        }
                        // Example: 100 frames at edge 500 is 25,000,000 pixels. The edge drops to
                        // 425 (18,062,500 pixels) and then to 361 (13,032,100 pixels), where the
                        // loop stops.
                        maxSize = MathKt.roundToInt(maxSize * 0.85F);
                        if (maxSize < 64) {
                            maxSize = 64;
                        }
                    }
                    if (pixelTotal > 14000000) {
                        frameCount = 14000000 / (maxSize * maxSize);
                        if (frameCount < 1) {
                            frameCount = 1;
                        }
                    }
                    double micros = 1000000;
                    // The start is clamped to [0, duration-1] µs, so a start past the end still
                    // selects the last microsecond.
                    long startUs = ReaderHelpersKt.coerceInLong((long) (videoToGif.startSecond * micros), 0L,
                            ReaderHelpersKt.coerceAtLeast(durationUs - 1L, 0L));
                    double durationSeconds = videoToGif.durationSecond;
                    // The span is the requested duration, or the rest of the clip when none is
                    // given, capped at the remaining length and at least 1 µs. With a 10 s video,
                    // a start of 8 s and a request of 5 s, the span is 2 s.
                    long spanUs = ReaderHelpersKt.coerceAtMost(
                            durationSeconds > 0.0 ? (long) (durationSeconds * micros) : durationUs - startUs,
                            ReaderHelpersKt.coerceAtLeast(durationUs - startUs, 1L));
                    // The spacing between sampled frames is at least 1 µs. A 2,000,000 µs span
                    // over 120 frames gives a step of 16,666 µs.
                    long stepUs = ReaderHelpersKt.coerceAtLeast(spanUs / frameCount, 1L);
                    int width = videoInfo.width;
                    int height = videoInfo.height;
                    // Only downscaling happens, with each edge floored at 16. For example,
                    // 1920x1080 with an edge of 361 gives a scale of about 0.188 and an output of
                    // 361x203.
                    float scale = (float) maxSize / Math.max(width, height);
                    if (scale < 1.0F) {
                        width = MathKt.roundToInt(width * scale);
                        if (width < 16) {
                            width = 16;
                        }
                    }
                    if (scale < 1.0F) {
                        height = MathKt.roundToInt(height * scale);
                        if (height < 16) {
                            height = 16;
                        }
                    }
                    // Returns the decoded bitmaps together with one duration per bitmap. Progress
                    // is reported through the ProgressUpdater.
                    FrameSet extractedFrames = FileHelpers.extractFrames(input.file, startUs, spanUs, frameCount,
                            stepUs, width, height, videoInfo.rotation, progressUpdater);
                    ArrayList gifFrames = new ArrayList();
                    ArrayList bitmaps = extractedFrames.frames;
                    int index = 0;
                    // A negative index can only come from int overflow of the counter, which is
                    // why that case throws.
                    for (Object item : bitmaps) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                        Bitmap bitmap = (Bitmap) item;
                        int bitmapWidth = bitmap.getWidth();
                        // Pixels are copied into an int array and the bitmap is recycled at once,
                        // so the bitmap must not be touched after this point.
                        int[] pixels = new int[bitmap.getHeight() * bitmapWidth];
                        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                        bitmap.recycle();
                        // The delay is the frame's duration divided by 10, floored at 2. A
                        // duration of 100 gives a delay of 10.
                        int delay = (int) (((Number) extractedFrames.frameDurations.get(index)).longValue() / 10);
                        if (delay < 2) {
                            delay = 2;
                        }
                        gifFrames.add(new GifFrame(pixels, delay));
                        index = nextIndex;
                    }
                    // A GIF needs at least two distinct frames; with one frame or none the branch
                    // fails and suggests a different input.
                    if (gifFrames.size() <= 1) {
                        String message = TextParts.concat("这台设备从这个视频里只解出一张画面（抽了 ",
                                frameCount,
                                " 帧全是同一张），换 MP4 或缩短片段再试");
                        throw new IllegalArgumentException(message);
                    }
                    // The encoder receives the width and height computed above, not the bitmaps'
                    // own sizes.
                    byte[] gifBytes = new GifEncoder(width, height, 0, 256).encode(gifFrames);
                    // When extraction returned fewer bitmaps than requested, the difference is
                    // reported as merged duplicates. Requesting 120 and getting 100 adds 20 to the
                    // note.
                    String mergedNote = bitmaps.size() == frameCount ? ""
                            : TextParts.concat("，合并了 ", frameCount - bitmaps.size(), " 张重复画面");
                    String outputName = MediaUtils.buildOutputFileName(input.name, "gif", "gif");
                    File gifFile = videoExporter.tempFiles.createTempFile("gif");
                    FilesKt.writeBytes(gifFile, gifBytes);
                    String note = gifFrames.size() + " 帧 " + width + "x" + height + mergedNote + "，"
                            + Formats.size(gifBytes.length);
                    return CollectionsKt.listOf(new EngineOutput(outputName, gifFile, note));
                }
                case 2: {
                    ResultKt.throwOnFailure(obj);
                    DocumentExporter plainExporter = services.plainExporter;
                    AudioTrim audioTrim = (AudioTrim) operation;
                    ProgressUpdater progressUpdater = new ProgressUpdater(progress, input, 1);
                    plainExporter.getClass();
                    Intrinsics.checkNotNullParameter(audioTrim, "operation");
                    // Each parsed range pairs a start in seconds with an optional end in seconds.
                    // An empty parse fails with an example of the expected format.
                    ArrayList ranges = Parsing.parseRanges(audioTrim.spec);
                    if (ranges.isEmpty()) {
                        throw new IllegalArgumentException("先写要截的段，比如 5-12,30-41；止留空表示到片尾");
                    }
                    AudioFormat audioFormat = audioTrim.target;
                    // The extractor is released in the finally block at the end of this branch, on
                    // every path.
                    MediaExtractor mediaExtractor = new MediaExtractor();
                    try {
                        mediaExtractor.setDataSource(input.file.getAbsolutePath());
                        // Builds one mime entry per track, with null where reading the format
                        // throws, so list indices match track indices for findAudioTrack.
                        IntRange intRange = ReaderHelpersKt.createIntRange(0, mediaExtractor.getTrackCount());
                        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(intRange));
                        Iterator it = intRange.iterator();
                        while (((IntIterator) it).hasMore) {
                            int trackIndex = ((IntIterator) it).nextInt();
                            Object mime;
                            try {
                                mime = mediaExtractor.getTrackFormat(trackIndex).getString("mime");
                            } catch (Throwable th) {
                                mime = ResultKt.createFailure(th);
                            }
                            if (mime instanceof Failure) {
                                mime = null;
                            }
                            arrayList.add((String) mime);
                        }
                        // A negative index means no audio track was found. The message differs for
                        // inputs whose kind is in VIDEO_TYPES.
                        int findAudioTrack = AudioUtils.findAudioTrack(arrayList);
                        FileType fileType = input.kind;
                        if (findAudioTrack < 0) {
                            fileType.getClass();
                            String message = FileType.VIDEO_TYPES.contains(fileType) ? "这个视频里没有音轨" : "读不出音轨，这个文件可能不是音频";
                            throw new IllegalArgumentException(message);
                        }
                        String str = (String) arrayList.get(findAudioTrack);
                        if (str == null) {
                            throw new IllegalStateException("音轨没有格式描述");
                        }
                        // The track must be selected before any of the copy, decode or encode
                        // routines read samples from the extractor.
                        mediaExtractor.selectTrack(findAudioTrack);
                        MediaFormat trackFormat = mediaExtractor.getTrackFormat(findAudioTrack);
                        Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                        // A missing duration becomes 0, which means unknown. The bitrate is
                        // converted to kbps, and a value that is not positive becomes null.
                        Long longOrNull = DocumentExporter.getLongOrNull(trackFormat, "durationUs");
                        long longValue = longOrNull != null ? longOrNull.longValue() : 0L;
                        Long longOrNull2 = DocumentExporter.getLongOrNull(trackFormat, "bitrate");
                        int bitrateKbps = (int) ((longOrNull2 != null ? longOrNull2.longValue() : 0L) / 1000);
                        Integer num = bitrateKbps > 0 ? Integer.valueOf(bitrateKbps) : null;
                        Intrinsics.checkNotNullParameter(audioFormat, "target");
                        String resolveCodec = AudioUtils.resolveCodec(str);
                        // Passthrough applies only when the target is M4a and the resolved source
                        // codec is in aacMimes. Only then is the decoder check skipped.
                        boolean z = resolveCodec != null && audioFormat == AudioFormat.M4a && AudioUtils.aacMimes.contains(resolveCodec);
                        if (!z && !AudioUtils.isDecoderAvailable(str)) {
                            String message = "系统里没有 " + str + " 的解码器，这条音轨截不了";
                            throw new IllegalArgumentException(message);
                        }
                        ArrayList timeRanges = new ArrayList(CollectionUtils.sizeOf(ranges));
                        // Converts each range from seconds to microseconds, so 5-12 becomes
                        // 5,000,000 to 12,000,000.
                        for (Object item : ranges) {
                            NameValuePair range = (NameValuePair) item;
                            double startSeconds = ((Number) range.first).doubleValue();
                            Number endSeconds = (Double) range.second;
                            double micros = 1000000;
                            long startUs = (long) (startSeconds * micros);
                            long endUs;
                            // A null end means an open range. When the track duration is unknown
                            // (0), the end becomes Long.MAX_VALUE.
                            if (endSeconds != null) {
                                endUs = (long) (micros * endSeconds.doubleValue());
                            } else {
                                // An open end runs to the end of the track.
                                endUs = longValue > 0L ? longValue : Long.MAX_VALUE;
                            }
                            timeRanges.add(new TimeRange(startUs, endUs));
                        }
                        // The temp file takes the target format's extension before the mode is
                        // chosen.
                        File tempFile = plainExporter.tempFiles.createTempFile(audioFormat.extension);
                        int sampleCount;
                        // The three modes are: passthrough copies the samples as they are, a Wav
                        // target decodes, and any other target re-encodes to AAC. Any failure
                        // deletes the temp file and rethrows the original throwable.
                        try {
                            if (z) {
                                sampleCount = DocumentExporter.copyTrack(mediaExtractor, trackFormat, tempFile, longValue, progressUpdater, timeRanges);
                            } else if (audioFormat == AudioFormat.Wav) {
                                sampleCount = plainExporter.decodeToWav(mediaExtractor, trackFormat, str, tempFile, longValue, progressUpdater, timeRanges);
                            } else {
                                // With no size target, computeTargetKbps works from the duration
                                // and the source bitrate alone.
                                sampleCount = plainExporter.encodeToAac(mediaExtractor, trackFormat, str, tempFile,
                                        AudioUtils.computeTargetKbps(null, longValue, num), longValue, progressUpdater, timeRanges);
                            }
                        } catch (Throwable th) {
                            try {
                                tempFile.delete();
                            } catch (Throwable th2) {
                                ResultKt.createFailure(th2);
                            }
                            throw th;
                        }
                        // Zero samples written means no range overlapped the audio, so the empty
                        // file is deleted.
                        if (sampleCount <= 0) {
                            tempFile.delete();
                            throw new IllegalArgumentException("截取范围里没有音频：起止时间超出长度了？");
                        }
                        // The note combines the formatted ranges, the chosen mode and the output
                        // size.
                        String rangesText = CollectionUtil.joinToString(timeRanges, "、", null, null, new FormatMapper(15), 30);
                        String modeText;
                        if (z) {
                            modeText = "原样搬运不重编";
                        } else {
                            modeText = audioFormat == AudioFormat.Wav ? "解码落成 WAV" : "重编成 AAC";
                        }
                        // The output name depends on the target format and on whether the input
                        // kind counts as video.
                        String buildOutputName = AudioUtils.buildOutputName(input.name, audioFormat, FileType.VIDEO_TYPES.contains(fileType));
                        String note = rangesText + " · " + modeText + " · " + Formats.size(tempFile.length());
                        return CollectionsKt.listOf(new EngineOutput(buildOutputName, tempFile, note));
                    } finally {
                        try {
                            mediaExtractor.release();
                        } catch (Throwable th4) {
                            ResultKt.createFailure(th4);
                        }
                    }
                }
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    DocumentExporter plainExporter = services.plainExporter;
                    int percent = ((AudioVolume) operation).percent;
                    ProgressUpdater progressUpdater = new ProgressUpdater(progress, input, 2);
                    plainExporter.getClass();
                    // Decodes the input to an intermediate WAV, which the finally block deletes
                    // whether or not the adjustment succeeds.
                    File wavFile = plainExporter.decodeToTempWav(input, progressUpdater);
                    EngineOutput engineOutput;
                    try {
                        WavData wavData = MediaUtils.parseWavPcm(FilesKt.readBytes(wavFile));
                        // The volume change applies to the parsed PCM, and the result is written
                        // as a new WAV file.
                        WavData adjusted = wavData.adjustVolume(percent);
                        byte[] bytes = adjusted.toBytes();
                        File outputFile = plainExporter.tempFiles.createTempFile("wav");
                        FilesKt.writeBytes(outputFile, bytes);
                        String name = MediaUtils.buildOutputFileName(input.name, "音量" + percent, "wav");
                        // The sample rate and channel count come from the decoded source, while
                        // the seconds come from the adjusted data.
                        String note = percent + "% · " + wavData.sampleRate + "Hz/" + wavData.channels + " 声道 · "
                                + DocumentExporter.formatSeconds(adjusted) + " 秒 · 输出 WAV 无损";
                        engineOutput = new EngineOutput(name, outputFile, note);
                    } finally {
                        try {
                            wavFile.delete();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                    return CollectionsKt.listOf(engineOutput);
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    DocumentExporter plainExporter = services.plainExporter;
                    int level = ((AudioDenoise) operation).level;
                    ProgressUpdater progressUpdater = new ProgressUpdater(progress, input, 3);
                    plainExporter.getClass();
                    // The default label stays in place when the level falls outside 1..3.
                    Object label = "轻";
                    File wavFile = plainExporter.decodeToTempWav(input, progressUpdater);
                    EngineOutput engineOutput;
                    try {
                        WavData wavData = MediaUtils.parseWavPcm(FilesKt.readBytes(wavFile));
                        // denoise receives the raw level, while the label lookup below clamps
                        // nothing and only falls back to the default.
                        WavData denoised = wavData.denoise(level);
                        byte[] bytes = denoised.toBytes();
                        File outputFile = plainExporter.tempFiles.createTempFile("wav");
                        FilesKt.writeBytes(outputFile, bytes);
                        // Levels 1, 2 and 3 map to the three labels by index level-1. Level 2
                        // picks the second label; 0 or 4 keep the default.
                        List labels = ArraysKt.asList(new String[]{"轻", "中", "强"});
                        int labelIndex = level - 1;
                        if (labelIndex >= 0 && labelIndex < labels.size()) {
                            label = labels.get(labelIndex);
                        }
                        String strength = (String) label;
                        String name = MediaUtils.buildOutputFileName(input.name, "降噪" + strength, "wav");
                        String note = "降噪 " + strength + " · " + wavData.sampleRate + "Hz/" + wavData.channels + " 声道 · "
                                + DocumentExporter.formatSeconds(denoised) + " 秒 · 输出 WAV 无损";
                        engineOutput = new EngineOutput(name, outputFile, note);
                    } finally {
                        try {
                            wavFile.delete();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                    }
                    return CollectionsKt.listOf(engineOutput);
                }
                case 5:
                    // Whole-track audio conversion lives in its own method, which does its own
                    // result check and exception handling.
                    return processAudio(obj);
                default: {
                    ResultKt.throwOnFailure(obj);
                    PlatformExporter platformExporter2 = services.platformExporter;
                    // The byte size that each split part aims for is read from the SplitPdfBySize
                    // operation.
                    long j = ((SplitPdfBySize) operation).targetBytes;
                    ProgressUpdater progressUpdater = new ProgressUpdater(progress, input, 5);
                    platformExporter2.getClass();
                    // The document and the temp file handed to the range writer both live only
                    // until split returns. The finally block then closes the document and
                    // deletes the file on every path.
                    PDDocument openDocument2 = platformExporter2.open(input.file);
                    File tempFile2 = platformExporter2.tempFiles.createTempFile("pdf");
                    try {
                        int numberOfPages = openDocument2.getNumberOfPages();
                        // RangeWriter shares the open document and the temp file with
                        // RangeSplitStream, which turns the page count and the byte target into
                        // page ranges. Unlike the other branches, the result of split is returned
                        // as it is rather than wrapped by listOf.
                        RangeWriter rangeWriter = new RangeWriter(progressUpdater, numberOfPages, platformExporter2, openDocument2, tempFile2);
                        return platformExporter2.split(input, openDocument2,
                                new RangeSplitStream(j, rangeWriter).splitPageRanges(numberOfPages), numberOfPages);
                    } finally {
                        try {
                            openDocument2.close();
                        } catch (Throwable th) {
                            ResultKt.createFailure(th);
                        }
                        // The temp file is deleted only after the document is closed, and this
                        // runs on both success and failure.
                        tempFile2.delete();
                    }
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable without wrapping it, so callers see the exact
            // exception type that a branch raised.
            throw sneakyThrow(th);
        }
    }

    /**
     * Handles step 5. It probes tracks exactly like the trim branch, then converts the whole track
     * with no ranges, choosing a bitrate from the optional byte target.
     */
    private final Object processAudio(Object $result) throws IOException {
        try {
            ResultKt.throwOnFailure($result);
            WorkItem input = this.input;
            Function2 progress = this.progress;
            DocumentExporter documentExporter = this.services.plainExporter;
            AudioConvert operation = (AudioConvert) this.operation;
            ProgressUpdater progressUpdater = new ProgressUpdater(progress, input, 4);
            documentExporter.getClass();
            Intrinsics.checkNotNullParameter(operation, "operation");
            AudioFormat audioFormat = operation.target;
            Long l = operation.targetBytes;
            MediaExtractor mediaExtractor = new MediaExtractor();
            try {
                mediaExtractor.setDataSource(input.file.getAbsolutePath());
                IntRange intRange = ReaderHelpersKt.createIntRange(0, mediaExtractor.getTrackCount());
                // Collects one mime entry per track, with null where reading the format fails, so
                // positions line up with track indices.
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOf(intRange));
                Iterator it = intRange.iterator();
                while (((IntIterator) it).hasMore) {
                    int skippedContext = ((IntIterator) it).nextInt();
                    Object nonFatalOrNull;
                    try {
                        nonFatalOrNull = mediaExtractor.getTrackFormat(skippedContext).getString("mime");
                    } catch (Throwable th) {
                        nonFatalOrNull = ResultKt.createFailure(th);
                    }
                    if (nonFatalOrNull instanceof Failure) {
                        nonFatalOrNull = null;
                    }
                    arrayList.add((String) nonFatalOrNull);
                }
                int findAudioTrack = AudioUtils.findAudioTrack(arrayList);
                FileType fileType = input.kind;
                // Missing audio fails with a message chosen by whether the input kind is in
                // VIDEO_TYPES.
                if (findAudioTrack < 0) {
                    fileType.getClass();
                    String obj = FileType.VIDEO_TYPES.contains(fileType) ? "这个视频里没有音轨" : "读不出音轨，这个文件可能不是音频";
                    throw new IllegalArgumentException(obj);
                }
                String str = (String) arrayList.get(findAudioTrack);
                if (str == null) {
                    throw new IllegalStateException("音轨没有格式描述");
                }
                mediaExtractor.selectTrack(findAudioTrack);
                MediaFormat trackFormat = mediaExtractor.getTrackFormat(findAudioTrack);
                Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                // An absent duration becomes 0. An absent or non-positive bitrate becomes null
                // before the target bitrate is computed.
                Long longOrNull = DocumentExporter.getLongOrNull(trackFormat, "durationUs");
                long longValue = longOrNull != null ? longOrNull.longValue() : 0L;
                Long longOrNull2 = DocumentExporter.getLongOrNull(trackFormat, "bitrate");
                int longValue2 = (int) ((longOrNull2 != null ? longOrNull2.longValue() : 0L) / 1000);
                Integer num = longValue2 > 0 ? Integer.valueOf(longValue2) : null;
                // The target bitrate is computed even for passthrough and WAV, but only AAC
                // encoding uses it.
                int computeTargetKbps = AudioUtils.computeTargetKbps(l, longValue, num);
                ArrayList arrayList2 = new ArrayList();
                // When a byte target was given, the note starts with that target and the bitrate
                // derived from it.
                if (l != null) {
                    arrayList2.add("按 " + Formats.size(l.longValue()) + " 目标算出 " + computeTargetKbps + " kbps");
                }
                Intrinsics.checkNotNullParameter(audioFormat, "target");
                String resolveCodec = AudioUtils.resolveCodec(str);
                boolean z = resolveCodec != null && audioFormat == AudioFormat.M4a && AudioUtils.aacMimes.contains(resolveCodec);
                // Passthrough adds its own note line. Otherwise a missing system decoder for the
                // mime fails the conversion before any file is created.
                if (z) {
                    arrayList2.add("音轨本来就是 AAC，原样搬出不重编");
                } else if (!AudioUtils.isDecoderAvailable(str)) {
                    String obj3 = "系统里没有 " + str + " 的解码器，这条音轨转不了";
                    throw new IllegalArgumentException(obj3);
                }
                File tempFile = documentExporter.tempFiles.createTempFile(audioFormat.extension);
                int copyTrack;
                try {
                    // Passing null instead of ranges makes each routine process the whole track.
                    copyTrack = z ? DocumentExporter.copyTrack(mediaExtractor, trackFormat, tempFile, longValue, progressUpdater, null)
                            : audioFormat == AudioFormat.Wav ? documentExporter.decodeToWav(mediaExtractor, trackFormat, str, tempFile, longValue, progressUpdater, null)
                            : documentExporter.encodeToAac(mediaExtractor, trackFormat, str, tempFile, computeTargetKbps, longValue, progressUpdater, null);
                } catch (Throwable th) {
                    try {
                        tempFile.delete();
                    } catch (Throwable th2) {
                        ResultKt.createFailure(th2);
                    }
                    throw th;
                }
                // A count of zero or less means the track produced no samples, so the empty file
                // is deleted.
                if (copyTrack <= 0) {
                    tempFile.delete();
                    throw new IllegalArgumentException("一个样本都没弄出来，这条音轨可能是空的");
                }
                arrayList2.add(Formats.size(tempFile.length()));
                // The duration is added to the note only when known, with one decimal: 83,456,000
                // µs gives 83.5 seconds.
                if (longValue > 0L) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(String.format("%.1f", Arrays.copyOf(new Object[]{Double.valueOf(longValue / 1E06)}, 1)));
                    sb.append(" 秒");
                    arrayList2.add(sb.toString());
                }
                fileType.getClass();
                String buildOutputName = AudioUtils.buildOutputName(input.name, audioFormat, FileType.VIDEO_TYPES.contains(fileType));
                // The note lines are joined in the order they were added: target, passthrough,
                // size, duration.
                String note = CollectionUtil.joinToString(arrayList2, " · ", null, null, null, 62);
                return CollectionsKt.listOf(new EngineOutput(buildOutputName, tempFile, note));
            } finally {
                try {
                    mediaExtractor.release();
                } catch (Throwable th4) {
                    ResultKt.createFailure(th4);
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Starts a fresh copy of this job for the given continuation.
    @Override
    public final Object invoke(Object value) {
        // Each step copies itself with the same step value, except default, which passes 6. Any
        // value outside 0..5 lands in the default branch of invokeSuspend anyway, so the copy runs
        // the same branch.
        ConvertOption convertOption = this.operation;
        Function2 function2 = this.progress;
        switch (this.step) {
            case 0:
                return new OperationJob(this.services, this.input, convertOption, function2, (Continuation) value, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new OperationJob(this.services, this.input, convertOption, function2, (Continuation) value, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new OperationJob(this.services, this.input, convertOption, function2, (Continuation) value, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new OperationJob(this.services, this.input, convertOption, function2, (Continuation) value, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new OperationJob(this.services, this.input, convertOption, function2, (Continuation) value, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new OperationJob(this.services, this.input, convertOption, function2, (Continuation) value, 5).invokeSuspend(Unit.INSTANCE);
            default:
                return new OperationJob(this.services, this.input, convertOption, function2, (Continuation) value, 6).invokeSuspend(Unit.INSTANCE);
        }
    }

    // Rethrows any throwable without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
