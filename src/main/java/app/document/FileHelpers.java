/*
 * Gathers static helpers for three jobs: reading zip archives through a ranged byte reader,
 * pulling plain text out of Office packages, and sampling still frames from a video. The zip path
 * runs readZipDirectory, which builds entries using the little-endian readers and decodeName, then
 * extractEntry or extractEntryBytes to inflate or copy one entry and check its CRC. The video path
 * runs extractFrames, which decodes with MediaCodec and converts each kept image through
 * yuvToBitmap and planeIndex before dedupeFrames merges repeated frames. The remaining functions
 * emit UI through a composer, and each follows the same protocol: open a restart group, fold the
 * caller's change bits into dirty bits, either skip or emit nodes, then attach a restart block
 * built from the same arguments.
 */
package app.document;

import decay.SplineDecay;

import lambdas.BoundsLambda;

import text.ExtractedText;
import text.TextCleanup;

import style.TypeStyle;

import material.BottomSheets;
import material.Buttons;
import material.ItemProviderLambda;
import material.Palette;
import material.Palettes;
import material.ProgressIndicators;
import material.TextFields;
import material.Texts;
import material.TypeScale;
import material.TypeScales;
import material.ValueGetterRef;

import runtime.Local;
import runtime.LocalMap;
import runtime.MutableValue;
import runtime.RestartScope;
import runtime.RuntimeToken;
import runtime.ScopeHolder;
import runtime.ValueState;

import core.Done;
import core.Duo;

import ui.Mod;
import ui.ModifierNode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.View;

import graphics.GraphicsCtx;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import scrolling.FlingDefaults;

import anim.DecayCurve;

import gestures.Axis;


import layout.ColumnPolicies;
import layout.ColumnPolicy;
import layout.RowPolicy;

import lazy.PrefetchState;

import uinode.DelegateNode;
import uinode.NodeCoords;
import uinode.UiNodes;

import viewing.BringKeys;
import viewing.DefaultBringParent;

import platform.AndroidLocals;
import platform.Locals;

import app.export.OfficeDocument;

import app.files.ui.ComposableDispatch;
import app.files.ui.ReadyContent;
import app.files.ui.MenuTextStyles;
import app.files.ui.UnitFormatter;
import app.files.ui.AvailableState;
import app.files.ui.UpdateSheetContent;
import app.files.ui.DownloadState;
import app.files.ui.StateContent;

import archive.CompressionMethod;
import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import app.util.Formats;

/**
 * Abstract only because of the three instance methods at the end; every other member is static and
 * needs no instance.
 */
public abstract class FileHelpers {
    /** Byte offset of a sample inside a YUV plane, clamped to the buffer. */
    public static int planeIndex(int row, int col, int rowStride, int pixelStride, int limit) {
        // With limit 0, last becomes -1 and the upper bound is raised to 0 so that coerceIn gets a
        // valid range. For example, row 1, col 3, pixelStride 2, rowStride 640 gives 3*2 + 1*640 =
        // 646, which is kept unless the buffer's limit is 646 or less.
        int last = limit - 1;
        return RangesKt.coerceIn(col * pixelStride + row * rowStride, 0, last < 0 ? 0 : last);
    }

    /**
     * Asks the nearest bring-into-view parent to scroll so that the bounds from boundsSource
     * become visible. It returns the coroutine suspension marker when that request suspends, and
     * Done.INSTANCE otherwise, including when the node is detached.
     */
    public static final Object bringIntoView(DelegateNode target, geometry.RectSource boundsSource,
            kotlin.coroutines.Continuation continuation) {
        // A detached node has no coordinates, so the whole request is skipped and the method
        // returns Done.INSTANCE at once.
        boolean attached = ((ModifierNode) target).node.attached;
        Object result = Done.INSTANCE;
        if (attached) {
            // The coordinates are read once and shared by both the parent call and the bounds
            // lambda, so both see the same layout position.
            NodeCoords coords = uinode.Nodes.coordinates(target);
            viewing.BringParent parent;
            if (!((ModifierNode) target).node.attached) {
                parent = null;
            } else {
                // The nearest ancestor registered under BringKeys.parentKey handles the request;
                // without one, a DefaultBringParent wrapping this node takes its place.
                viewing.BringParent found = (viewing.BringParent) uinode.Nodes.nearest(target, BringKeys.parentKey);
                parent = found == null ? new DefaultBringParent(target) : found;
            }
            if (parent != null) {
                // The bounds are passed as a lambda rather than a rectangle so that the parent can
                // read them lazily against coords while it scrolls.
                Object outcome = parent.bringChild(coords, new BoundsLambda(boundsSource, 12, coords), continuation);
                // Only the suspension marker is passed back to the caller. Any other value the
                // parent returns is replaced by Done.INSTANCE, which is how a finished suspend
                // call reports completion.
                if (outcome == coroutines.Suspension.COROUTINE_SUSPENDED) {
                    result = outcome;
                }
            }
        }
        return result;
    }

    /**
     * Opens the file as an Office package, picks a reader by the ordinal of kind, and returns the
     * extracted text together with its notes. The package is closed on both the normal path and
     * the failing path.
     */
    public static ExtractedText readDocumentText(File file, app.files.FileType kind) {
        Intrinsics.checkNotNullParameter(file, "item");
        Intrinsics.checkNotNullParameter(kind, "kind");
        // The package is created before the try block, so the close calls below always have an
        // object to close, even when a reader throws.
        OfficeDocument officePackage = new OfficeDocument(file);
        ExtractedText extracted;
        try {
            // The cases depend on the declaration order of FileType: ordinal 21 goes to readDocx,
            // 23 to readPptx and 24 to the ODT parser. Reordering that enum would send files to
            // the wrong reader.
            switch (kind.ordinal()) {
                case 21:
                    extracted = readDocx(officePackage);
                    break;
                case 22:
                    // Ordinal 22 is rejected outright with its own message instead of falling to
                    // the default message, so the caller can tell that this kind needs a different
                    // route.
                    throw new IllegalArgumentException("\u8868\u683c\u8bf7\u8d70\u300c\u8868\u683c\u8f6c CSV\u300d\uff0c\u5b83\u4e0d\u662f\u8fde\u7740\u8bfb\u7684\u6b63\u6587");
                case 23:
                    extracted = readPptx(officePackage);
                    break;
                case 24:
                    {
                        app.docx.reader.ParseResult odt = officePackage.parseOdt();
                        // ODT parts go through the markup builder to plain text, then through
                        // TextCleanup, and the parser's notes are carried over unchanged.
                        extracted = new ExtractedText(TextCleanup.clean(app.markup.MarkupBuilder.extractPlainText(odt.section.parts)), odt.notes, 1);
                        break;
                    }
                default:
                    // Any other kind ends here with an IllegalArgumentException, after the package
                    // has been closed in the catch block below.
                    throw new IllegalArgumentException("\u8fd9\u4efd\u5305\u91cc\u6ca1\u627e\u5230 Word / \u6f14\u793a\u6587\u7a3f / ODT \u7684\u6b63\u6587\u90e8\u4ef6");
            }
        } catch (Throwable e) {
            // closeFinally runs in the finally block with the original error, so a failure while
            // closing is attached to that error instead of hiding it, and the original error is
            // what propagates.
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(officePackage, e);
            }
        }
        // On the success path the package is closed with no pending error before the text is
        // returned.
        AutoCloseableKt.closeFinally(officePackage, null);
        return extracted;
    }

    /**
     * Throws IllegalArgumentException carrying the given message; the method never returns
     * normally.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws IllegalStateException carrying the given message.
     */
    public static final void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Another entry point that throws IllegalStateException with the message and never returns.
     */
    public static final void throwStateError(String message) {
        throw new IllegalStateException(message);
    }

    /** Compose's throwIllegalStateException, under the two names the focus and semantics code use. */
    public static final void failWithState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Same behaviour as failWithState, under the second name.
     */
    public static final void failWithStateCheck(String message) {
        throw new IllegalStateException(message);
    }

    /** Converts a YUV_420_888 frame to ARGB, rotating it and scaling it to the target size. */
    public static Bitmap yuvToBitmap(Image image, int targetWidth, int targetHeight, int rotation) {
        // outHeight is a local copy because the rotated case swaps the target dimensions before
        // any pixels are allocated.
        int outHeight = targetHeight;
        Image.Plane[] planes = image.getPlanes();
        // Only images with exactly three planes are accepted: Y, then U, then V. Every index below
        // assumes that order.
        if (planes.length != 3) {
            String message = util.Concat.wrapInt("\u53ea\u8ba4 YUV_420_888\uff0c\u62ff\u5230 ", planes.length, " \u4e2a\u5e73\u9762");
            throw new IllegalArgumentException(message.toString());
        }
        ByteBuffer yBuffer = planes[0].getBuffer();
        ByteBuffer uBuffer = planes[1].getBuffer();
        ByteBuffer vBuffer = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int uRowStride = planes[1].getRowStride();
        int uPixelStride = planes[1].getPixelStride();
        int vRowStride = planes[2].getRowStride();
        int vPixelStride = planes[2].getPixelStride();
        int width = image.getWidth();
        int height = image.getHeight();
        int rotated;
        // Any quarter-turn rotation (90, 270, -90 and so on) transposes the picture, so the
        // intermediate buffer swaps its width and height.
        if (rotation % 180 != 0) {
            rotated = 1;
        } else {
            rotated = 0;
        }
        int outWidth;
        // For a 320 by 240 target with rotation 90, the intermediate buffer is 240 wide and 320
        // tall; at the end it is drawn into a 320 by 240 bitmap.
        if (rotated != 0) {
            outWidth = outHeight;
        } else {
            outWidth = targetWidth;
        }
        if (rotated != 0) {
            outHeight = targetWidth;
        }
        // One packed ARGB int for each output pixel, filled row by row through index = row *
        // outWidth + col.
        int[] pixels = new int[outWidth * outHeight];
        // The buffer limits are read once and passed to planeIndex, so no read goes past the valid
        // data of a plane even when the strides imply larger offsets.
        int yLimit = yBuffer.limit();
        int uLimit = uBuffer.limit();
        int vLimit = vBuffer.limit();
        for (int row = 0; row < outHeight; row++) {
            for (int col = 0; col < outWidth; col++) {
                // The double modulo folds negative angles into 0 to 359; for example, -90 becomes
                // 270 and 450 becomes 90. Any value other than 90, 180 or 270 is treated as no
                // rotation.
                int degrees = (rotation % 360 + 360) % 360;
                Duo source;
                // Each branch maps the centre of the output pixel to a fractional position in the
                // source frame. A 90-degree turn swaps the axes and flips the new vertical, 180
                // flips both axes, and 270 swaps the axes and flips the new horizontal.
                if (degrees != 90) {
                    if (degrees != 180) {
                        if (degrees != 270) {
                            // The +0.5 samples pixel centres. With outWidth 4, col 0 maps to 0.125
                            // and col 3 to 0.875, so no sample lands exactly on the far edge.
                            Float sourceX = (col + 0.5F) / outWidth;
                            Float sourceY = (row + 0.5F) / outHeight;
                            source = new Duo(sourceX, sourceY);
                        } else {
                            Float sourceX = 1.0F - (row + 0.5F) / outHeight;
                            Float sourceY = (col + 0.5F) / outWidth;
                            source = new Duo(sourceX, sourceY);
                        }
                    } else {
                        Float sourceX = 1.0F - (col + 0.5F) / outWidth;
                        Float sourceY = 1.0F - (row + 0.5F) / outHeight;
                        source = new Duo(sourceX, sourceY);
                    }
                } else {
                    Float sourceX = (row + 0.5F) / outHeight;
                    Float sourceY = 1.0F - (col + 0.5F) / outWidth;
                    source = new Duo(sourceX, sourceY);
                }
                float fractionX = ((Number) source.first).floatValue();
                float fractionY = ((Number) source.second).floatValue();
                // Nearest-neighbour sampling: the fraction is scaled to source pixels and
                // truncated, then clamped into the frame in case of rounding at the edges.
                int x = RangesKt.coerceIn((int) (fractionX * width), 0, width - 1);
                int y = RangesKt.coerceIn((int) (fractionY * height), 0, height - 1);
                // The & 0xff turns the signed byte into 0 to 255 before it is used in arithmetic.
                int luma = yBuffer.get(planeIndex(y, x, yRowStride, yPixelStride, yLimit)) & 0xff;
                // Chroma in YUV 4:2:0 covers two by two luma pixels, so halving the coordinates
                // picks the shared U and V samples.
                int chromaX = x / 2;
                int chromaY = y / 2;
                int cb = uBuffer.get(planeIndex(chromaY, chromaX, uRowStride, uPixelStride, uLimit)) & 0xff;
                int cr = vBuffer.get(planeIndex(chromaY, chromaX, vRowStride, vPixelStride, vLimit)) & 0xff;
                int index = row * outWidth + col;
                // Luma is converted on the limited range starting at 16, and values below 16 are
                // clamped to 0 so that the shadows come out black instead of negative.
                int lumaOffset = luma - 16;
                if (lumaOffset < 0) {
                    lumaOffset = 0;
                }
                cb -= 128;
                cr -= 128;
                // These are the integer BT.601 coefficients scaled by 256, with +128 for rounding
                // before the shift. For example, luma 235 with neutral chroma gives (219*298 +
                // 128) >> 8 = 255, which is white.
                int lumaScaled = lumaOffset * 298;
                // Green subtracts both chroma terms. Each channel is clamped to 0 to 255 only
                // after the shift, because strong chroma can push the sum outside that range.
                int green = lumaScaled - cb * 100 - cr * 208 + 128 >> 8;
                int blue = cb * 516 + lumaScaled + 128 >> 8;
                // Red goes to bits 16 to 23 with alpha fixed at 0xff, so every pixel is opaque.
                // Luma 16 with cb and cr at 128 gives 0xFF000000, which is black.
                int redAlpha = RangesKt.coerceIn(cr * 409 + lumaScaled + 128 >> 8, 0, 255) << 16 | 0xff000000;
                // Green is shifted to bits 8 to 15 and blue fills the low byte, completing the
                // ARGB_8888 word that createBitmap expects.
                pixels[index] = RangesKt.coerceIn(green, 0, 255) << 8 | redAlpha | RangesKt.coerceIn(blue, 0, 255);
            }
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(pixels, outWidth, outHeight, config);
        Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
        // The intermediate bitmap is returned directly only when it is unrotated and already has
        // the target size; otherwise it is redrawn at the target size.
        if (rotated == 0 && outWidth == targetWidth && outHeight == targetHeight) {
            return bitmap;
        }
        // The result is always exactly targetWidth by targetHeight. In the rotated case the
        // transposed buffer is scaled into that box.
        Bitmap scaled = Bitmap.createBitmap(targetWidth, targetHeight, config);
        Intrinsics.checkNotNullExpressionValue(scaled, "createBitmap(...)");
        Canvas canvas = new Canvas(scaled);
        // -16777216 is 0xFF000000, opaque black, so any area the drawn bitmap does not cover stays
        // black instead of transparent.
        canvas.drawColor(-16777216);
        Rect sourceRect = new Rect(0, 0, outWidth, outHeight);
        Rect targetRect = new Rect(0, 0, targetWidth, targetHeight);
        Paint paint = new Paint();
        // Bitmap filtering smooths the scale step instead of using nearest-pixel stretching.
        paint.setFilterBitmap(true);
        canvas.drawBitmap(bitmap, sourceRect, targetRect, paint);
        // The intermediate bitmap is recycled because only the scaled copy is returned; the caller
        // never sees it.
        bitmap.recycle();
        return scaled;
    }

    /**
     * Reads an unsigned little-endian 16-bit value; the bytes 0x34 then 0x12 give 0x1234. The
     * caller must make sure that offset + 1 is in range.
     */
    public static int readUInt16(int offset, byte[] bytes) {
        int low = bytes[offset] & 0xff;
        return (bytes[offset + 1] & 0xff) << 8 | low;
    }

    /**
     * Reads an unsigned little-endian 32-bit value into a long, so 0xFFFFFFFF comes out as
     * 4294967295 and not -1. The masking with 0xffL keeps each byte from sign-extending.
     */
    public static long readUInt32(int offset, byte[] bytes) {
        long high = (bytes[offset + 3] & 0xffL) << 24 | (bytes[offset + 2] & 0xffL) << 16 | (bytes[offset + 1] & 0xffL) << 8;
        return bytes[offset] & 0xffL | high;
    }

    /**
     * Reads eight little-endian bytes into a signed long: byte k is shifted left by 8*k. A value
     * with the top bit set comes out negative.
     */
    public static long readInt64(int offset, byte[] bytes) {
        long value = 0L;
        for (int index = 0; index < 8; index++) {
            value |= (bytes[offset + index] & 0xffL) << index * 8;
        }
        return value;
    }

    /** Writes the uncompressed data of a stored or deflated entry, checking its CRC. */
    public static void extractEntry(archive.ZipEntry entry, app.download.RangeReader slices, OutputStream stream) {
        // The whole body sits in a try block so that checked exceptions from the reader or the
        // stream reach the caller through rethrow$ without a throws clause.
        try {
            Intrinsics.checkNotNullParameter(entry, "entry");
            Intrinsics.checkNotNullParameter(slices, "slices");
            enums.EnumList methods = CompressionMethod.methods;
            methods.getClass();
            // Linear search for the CompressionMethod whose id equals entry.method. candidate ends
            // as null when the list runs out without a match.
            collections.IndexedIterator iterator = new collections.IndexedIterator(0, methods);
            int code;
            Object candidate;
            do {
                boolean hasNext = iterator.hasNext();
                code = entry.method;
                if (!hasNext) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (((CompressionMethod) candidate).id != code);
            CompressionMethod method = (CompressionMethod) candidate;
            // Unsupported codes fail with a message that names the method: 8 Deflate, 12 bzip2, 14
            // LZMA, 93 zstd, 98 PPMd, 0 its own label, and any other code shown by number.
            if (method == null) {
                throw new IllegalStateException(("\u538b\u7f29\u65b9\u5f0f " + code + "\uff08" + (code != 0
                        ? code != 8
                        ? code != 12
                        ? code != 14 ? code != 93 ? code != 98 ? util.Concat.prefixInt(code, "\u65b9\u5f0f ") : "PPMd" : "zstd" : "LZMA"
                        : "bzip2" : "Deflate" : "\u4e0d\u538b\u7f29")
                        + "\uff09\u89e3\u4e0d\u4e86\uff0c\u8fd9\u4e2a\u5305\u5f97\u7528\u4e13\u95e8\u5de5\u5177")
                        .toString());
            }
            // Bit 0 of the general-purpose flags marks an encrypted entry, which is rejected
            // before any data is read.
            int encrypted = (entry.flags & 1) != 0 ? 1 : 0;
            String name = entry.name;
            if (encrypted != 0) {
                throw new IllegalStateException(("\u6761\u76ee\u300c" + name
                        + "\u300d\u5e26\u53e3\u4ee4\uff0c\u672c\u5e94\u7528\u4e0d\u505a\u53e3\u4ee4\u89e3\u538b")
                        .toString());
            }
            // The local header offset comes from the central directory; the fixed part of the
            // local header is 30 bytes long.
            long headerOffset = entry.localHeaderOffset;
            long headerEnd = 30 + headerOffset;
            // A short read, for example at the end of a truncated file, fails the length test
            // below before any field is parsed.
            byte[] header = slices.readRange(headerOffset, headerEnd);
            // 0x04034b50: local file header signature
            if (header.length < 30 || readUInt32(0, header) != 67324752L) {
                throw new IllegalStateException(("\u6761\u76ee\u300c" + name
                        + "\u300d\u7684\u672c\u5730\u5934\u4e0d\u5bf9").toString());
            }
            // Data starts after the local header's own name length (offset 26) and extra length
            // (offset 28). These can differ from the central directory's values, so the local ones
            // are used.
            long position = headerEnd + readUInt16(26, header) + readUInt16(28, header);
            // The CRC is computed over the uncompressed bytes as they are written and checked
            // against entry.crc once all the data has been written.
            CRC32 crc = new CRC32();
            // Only ordinals 0 and 1 are handled: 0 copies stored bytes and 1 inflates raw deflate
            // data. Any other listed method reaches UnmatchedBranch.
            int ordinal = method.ordinal();
            long compressedSize = entry.compressedSize;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new core.UnmatchedBranch(0);
                }
                long end = compressedSize + position;
                // nowrap is true because zip entries carry raw deflate data with no zlib header or
                // trailer.
                Inflater inflater = new Inflater(true);
                // A 32 KiB output buffer. The input is also read in slices of up to 32768 bytes,
                // so memory use stays bounded whatever the entry size.
                byte[] buffer = new byte[32768];
                try {
                    // The loop runs until the inflater reports the end of the deflate stream,
                    // which may come before all compressedSize bytes have been fed.
                    while (!inflater.finished()) {
                        if (inflater.needsInput()) {
                            // If the inflater still wants input after the declared compressed
                            // range is used up, the stream is shorter than declared and extraction
                            // fails.
                            if (position >= end) {
                                throw new IllegalStateException("Deflate \u6570\u636e\u6d41\u6bd4\u58f0\u660e\u7684\u77ed\uff0c\u5305\u88ab\u622a\u65ad\u4e86");
                            }
                            // Each read is capped at end, so the inflater is never fed bytes that
                            // belong to the next entry.
                            byte[] chunk = slices.readRange(position, Math.min(32768 + position, end));
                            // An empty slice before end means the reader has no more bytes, so
                            // extraction fails instead of looping forever.
                            if (chunk.length == 0) {
                                throw new IllegalStateException("Deflate \u6570\u636e\u6d41\u6bd4\u58f0\u660e\u7684\u77ed\uff0c\u5305\u88ab\u622a\u65ad\u4e86");
                            }
                            inflater.setInput(chunk);
                            position += (long) chunk.length;
                        }
                        int inflated;
                        try {
                            inflated = inflater.inflate(buffer);
                        } catch (DataFormatException e) {
                            throw new IllegalStateException("Deflate \u6570\u636e\u6d41\u8bfb\u4e0d\u4e0b\u53bb\uff0c\u5305\u662f\u574f\u7684");
                        }
                        // A preset dictionary cannot be supplied here, so a stream that asks for
                        // one fails instead of spinning with zero output.
                        if (inflated == 0 && inflater.needsDictionary()) {
                            throw new IllegalStateException("\u8fd9\u4e2a\u5305\u7528\u4e86\u5b57\u5178\u538b\u7f29\uff0c\u89e3\u4e0d\u4e86");
                        }
                        // A zero-byte inflate is normal when the inflater needs more input; only
                        // positive counts are checksummed and written.
                        if (inflated > 0) {
                            crc.update(buffer, 0, inflated);
                            stream.write(buffer, 0, inflated);
                        }
                    }
                } finally {
                    // end() frees the inflater's native memory on both success and failure.
                    inflater.end();
                }
            } else {
                // Stored entries copy compressedSize bytes as they are, which equals the
                // uncompressed size for this method.
                long end = compressedSize + position;
                byte[] chunk;
                // Position advances by the actual slice length, so a reader returning fewer bytes
                // than asked for is handled by simply looping again.
                for (; position < end; position += (long) chunk.length) {
                    chunk = slices.readRange(position, Math.min(32768 + position, end));
                    if (chunk.length == 0) {
                        throw new IllegalStateException("\u6761\u76ee\u6570\u636e\u6bd4\u58f0\u660e\u7684\u77ed\uff0c\u5305\u88ab\u622a\u65ad\u4e86");
                    }
                    crc.update(chunk);
                    stream.write(chunk);
                }
            }
            // A mismatch means corrupt or truncated data. Bytes already written to stream stay
            // there, so the caller should discard partial output on this exception.
            if (crc.getValue() != entry.crc) {
                throw new IllegalStateException(("\u6761\u76ee\u300c" + name
                        + "\u300d\u6821\u9a8c\u4e0d\u8fc7\uff08CRC \u5bf9\u4e0d\u4e0a\uff09\uff0c\u5305\u662f\u574f\u7684\u6216\u88ab\u622a\u65ad\u8fc7")
                        .toString());
            }
        } catch (Throwable undeclared$) {
            // rethrow$ lets checked exceptions escape unchanged; the throw keyword only satisfies
            // the compiler, since rethrow$ itself never returns.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Shows a found update: a headline with the tag and size, an optional publish line, scrollable
     * release notes, then an install button, a progress bar or a download button depending on the
     * download state, and a fixed footer text.
     */
    public static final void updateAvailable(AvailableState info, i2.a_2 onDownload, i2.a_2 onInstall,
            runtime.UiComposer composer, int changed) {
        // The restart group key must match on every call; endRestart at the bottom closes it,
        // whether or not the body was skipped.
        composer.startRestart(-1439829652);
        int dirty;
        // Each parameter has a three-bit slot in changed. A zero slot means the caller did not
        // know, so the composer is asked: 4 means changed, 2 means unchanged. For example, info
        // unchanged gives dirty bit 2.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(info) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDownload) ? 32 : 16;
        }
        // onInstall occupies the third slot, bits 7 to 9, so the result is 256 when it changed and
        // 128 when it did not.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onInstall) ? 256 : 128) : dirty;
        // 0x93 tests bit 0 plus the low bit of each slot. With all three unchanged, 2 + 16 + 128 =
        // 146, and if the composer allows it the body is skipped and the old output is kept.
        if ((dirtyAll & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The asset supplies the download size shown in the headline and the progress text,
            // and it is handed to the install button's content.
            updates.UpdateInfo asset = info.asset;
            layout.StartArrangement start = layout.Arrangements.start;
            layout.Spacing spacing = new layout.Spacing(8);
            ui.BaseMod base = ui.BaseMod.INSTANCE;
            // The outer column uses 8-unit spacing. The node setup below is the standard emit
            // sequence: create the node on insert or reuse it, then set the policy, locals, key
            // hash and modifier.
            ColumnPolicy columnPolicy = ColumnPolicies.measure(spacing, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocals();
            Mod materialized = ui.Materialize.modifier(composer, base);
            UiNodes.COMPANION.getClass();
            uinode.NodeFactory factory = uinode.NodeSetters.factory;
            // startNode must be matched by end(true); the final end(true) before endRestart closes
            // this outer column.
            composer.startNode();
            // When inserting, the composer is building new slots and needs a fresh node; otherwise
            // it steps onto the existing node so that the setters below can update it in place.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            uinode.NodeSetter setPolicy = uinode.NodeSetters.setPolicy;
            runtime.States.set(composer, setPolicy, columnPolicy);
            uinode.NodeSetter setLocals = uinode.NodeSetters.setLocals;
            runtime.States.set(composer, setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            // The key hash is written only when the node is new or the remembered value differs,
            // which avoids redundant writes on every recomposition.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                util.Concat.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            uinode.NodeSetter setModifier = uinode.NodeSetters.setModifier;
            runtime.States.set(composer, setModifier, materialized);
            updates.ReleaseInfo release = info.release;
            String tag = release.tag;
            long size = asset.size;
            // The headline joins the release tag and the asset size formatted by Formats.size
            // around fixed text.
            String headline = "\u53d1\u73b0\u65b0\u7248\u672c " + tag + " \u00b7 " + Formats.size(size);
            Local typeScales = TypeScales.LOCAL;
            Texts.text(headline, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((TypeScale) composer.consume(typeScales)).titleSmall, composer, 0, 0, 65534);
            // This conditional text is wrapped in its own replace group so that showing or hiding
            // it does not shift the slots of the content that follows.
            composer.startReplaceGroup(-1733430880);
            String publishedAt = release.publishedAt;
            // Only the part before the first 'T' is shown, and the whole string when there is no
            // 'T'. A blank result hides the line while still keeping the group.
            if (!StringsKt.isBlank(StringsKt.substringBefore(publishedAt, 'T', publishedAt))) {
                String published = util.Concat.join3("\u53d1\u5e03\u4e8e ", StringsKt.substringBefore(publishedAt, 'T', publishedAt),
                        " \u00b7 \u88c5\u5b8c\u5de5\u4f5c\u53f0\u91cc\u7684\u6587\u4ef6\u90fd\u8fd8\u5728");
                TypeStyle bodySmall = ((TypeScale) composer.consume(typeScales)).bodySmall;
                Texts.text(published, null, ((Palette) composer.consume(Palettes.LOCAL)).secondaryText, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, bodySmall, composer, 0, 0, 65530);
            }
            composer.end(false);
            // A second replace group guards the optional release notes block in the same way.
            composer.startReplaceGroup(-1733421367);
            String notes = release.body;
            boolean blank = StringsKt.isBlank(notes);
            RuntimeToken empty = runtime.Sentinels.EMPTY;
            // Blank notes emit nothing inside the group; otherwise a scrollable column is built
            // with its own remembered scroll state.
            if (!blank) {
                Mod scrollModifier = shared.Toolkit.verticalScroll(androidx.compose.foundation.layout.c_2.f(
                        androidx.compose.foundation.layout.c_2.a, 0.0F, 180, 1), shared.Toolkit.rememberScroll(composer));
                ColumnPolicy notesPolicy = ColumnPolicies.measure(layout.Arrangements.top, composer, 0);
                int notesKeyHash = composer.compoundKeyHash;
                LocalMap notesLocals = composer.currentLocals();
                Mod notesModifier = ui.Materialize.modifier(composer, scrollModifier);
                composer.startNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                runtime.States.set(composer, setPolicy, notesPolicy);
                runtime.States.set(composer, setLocals, notesLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), notesKeyHash)) {
                    util.Concat.applyKeyHash(notesKeyHash, composer, notesKeyHash, setKeyHash);
                }
                runtime.States.set(composer, setModifier, notesModifier);
                // The notes are split into lines, each line goes through a remembered mapper, and
                // the lines are joined with newlines and trimmed.
                List lines = StringsKt.lines(notes);
                composer.startReplaceGroup(85453578);
                // The mapper is created once, when the slot still holds the empty sentinel, and
                // reused on every later recomposition.
                Object remembered = composer.rememberedValue();
                if (remembered == empty) {
                    remembered = new UnitFormatter(18);
                    composer.updateRememberedValue(remembered);
                }
                functions.ComposableContent lineMapper = (functions.ComposableContent) remembered;
                composer.end(false);
                String joined = StringsKt.trim(collections.Lists.join(lines, "\n", null, null, lineMapper, 30)).toString();
                TypeStyle bodySmall = ((TypeScale) composer.consume(typeScales)).bodySmall;
                Texts.text(joined, null, ((Palette) composer.consume(Palettes.LOCAL)).secondaryText, 0L, null, null, null, 0L,
                        null, null, 0L, 1, false, 200, 0, null, bodySmall, composer, 0, 3120, 55290);
                // end(true) closes the notes column node, and the next end(false) closes the notes
                // replace group.
                composer.end(true);
            }
            composer.end(false);
            File downloaded = info.downloaded;
            // The three outcomes are ordered: a downloaded file wins, then a non-negative percent,
            // then the download button. Each branch has its own replace group key so that
            // switching between them replaces content instead of misaligning it.
            if (downloaded != null) {
                composer.startReplaceGroup(-1733398670);
                // The install button forwards onInstall's dirty slot by shifting bits 7 to 9 down
                // to 1 to 3. Its label content is remembered under a fixed key together with the
                // asset.
                Buttons.button(onInstall, androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a, 52),
                        false, null, null, null, null, null, null,
                        composables.ComposableLambdas.remember(617536714, new StateContent(2, asset), composer), composer,
                        dirtyAll >> 6 & 0xe | 0x30000030, 508);
                composer.end(false);
            } else {
                // A negative percent means no download is in progress, which leads to the download
                // button; 0 or more shows progress.
                int progress = info.percent;
                // The downloaded == null test repeats what the enclosing else already guarantees,
                // so only the percent decides between this branch and the download button.
                if (progress >= 0 && downloaded == null) {
                    composer.startReplaceGroup(-1733393119);
                    ColumnPolicy progressPolicy = ColumnPolicies.measure(new layout.Spacing(6), composer, 6);
                    int progressKeyHash = composer.compoundKeyHash;
                    LocalMap progressLocals = composer.currentLocals();
                    Mod progressModifier = ui.Materialize.modifier(composer, base);
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    runtime.States.set(composer, setPolicy, progressPolicy);
                    runtime.States.set(composer, setLocals, progressLocals);
                    if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), progressKeyHash)) {
                        util.Concat.applyKeyHash(progressKeyHash, composer, progressKeyHash, setKeyHash);
                    }
                    runtime.States.set(composer, setModifier, progressModifier);
                    // The progress supplier is remembered but rebuilt whenever the info instance
                    // changes, so the bar reads the current download state.
                    composer.startReplaceGroup(85475779);
                    boolean infoChanged = composer.changedInstance(info);
                    Object remembered = composer.rememberedValue();
                    if (infoChanged || remembered == empty) {
                        remembered = new pdf.pages.PageRenderAction(1, info);
                        composer.updateRememberedValue(remembered);
                    }
                    i2.a_2 progressValue = (i2.a_2) remembered;
                    composer.end(false);
                    // The linear indicator takes the supplier rather than a number, so it can read
                    // the progress value itself.
                    ProgressIndicators.linear(progressValue, androidx.compose.foundation.layout.c_2.a, 0L, 0L, 0, 0.0F, null,
                            composer, 48);
                    // The text shows the whole-number percent and the total size formatted by
                    // Formats.size.
                    Texts.text("\u5df2\u4e0b\u8f7d " + progress + "% / " + Formats.size(size), null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, ((TypeScale) composer.consume(typeScales)).bodySmall,
                            composer, 0, 0, 65534);
                    // end(true) closes the progress column node, and the end(false) after it
                    // closes the branch's replace group.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(-1733382742);
                    // The download button passes onDownload's slot (bits 4 to 6, shifted to 1 to
                    // 3) and uses a shared, pre-built label content.
                    Buttons.button(onDownload, androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.a, 52),
                            false, null, null, null, null, null, null, MenuTextStyles.downloadToDeviceContent, composer,
                            dirtyAll >> 3 & 0xe | 0x30000030, 508);
                    composer.end(false);
                }
            }
            TypeStyle bodySmall = ((TypeScale) composer.consume(typeScales)).bodySmall;
            // The footer is emitted in every branch, after whichever action was chosen, and uses
            // the secondary text colour.
            Texts.text("\u5b89\u88c5\u5305\u5b58\u5728\u5e94\u7528\u7f13\u5b58\u91cc\uff0c\u88c5\u5b8c\u7cfb\u7edf\u4f1a\u81ea\u5df1\u5904\u7406\uff1b\u67d0\u4e9b\u5b9a\u5236\u7cfb\u7edf\u53ef\u80fd\u8fd8\u4f1a\u518d\u95ee\u4e24\u4e09\u9053\uff0c\u90fd\u70b9\u662f\u3002",
                    null, ((Palette) composer.consume(Palettes.LOCAL)).secondaryText, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodySmall, composer, 6, 0, 65530);
            composer.end(true);
        }
        // endRestart returns null when nothing read state that could invalidate this group;
        // otherwise the block re-runs this function with the same arguments and changed bits.
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new ComposableDispatch(info, onDownload, onInstall, changed, 2);
        }
    }

    /**
     * Shows a column with a status line and a circular progress indicator while a version check is
     * pending. With no parameters, only the force bit in changed matters.
     */
    public static final void checkingUpdate(int changed, runtime.UiComposer composer) {
        composer.startRestart(-1253684025);
        // changed is 0 unless a recomposition is forced, so an unforced call can be skipped
        // whenever the composer allows it.
        if (changed == 0 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            layout.StartArrangement start = layout.Arrangements.start;
            layout.Spacing spacing = new layout.Spacing(8);
            ui.BaseMod base = ui.BaseMod.INSTANCE;
            ColumnPolicy columnPolicy = ColumnPolicies.measure(spacing, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocals();
            Mod materialized = ui.Materialize.modifier(composer, base);
            UiNodes.COMPANION.getClass();
            uinode.NodeFactory factory = uinode.NodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.States.set(composer, uinode.NodeSetters.setPolicy, columnPolicy);
            runtime.States.set(composer, uinode.NodeSetters.setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                util.Concat.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            runtime.States.set(composer, uinode.NodeSetters.setModifier, materialized);
            // Fixed status text in the bodyMedium style, passing 6 so the composer treats the
            // literal argument as static.
            Texts.text("\u6b63\u5728\u95ee GitHub \u6700\u65b0\u7248\u672c\u2026", null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, ((TypeScale) composer.consume(TypeScales.LOCAL)).bodyMedium, composer, 6,
                    0, 65534);
            // The indeterminate circular indicator has no progress value, so it animates until
            // this composable leaves the tree.
            ProgressIndicators.circular(androidx.compose.foundation.layout.c_2.a, 0L, 0L, 0, 0.0F, composer, 6);
            // Closes the column node opened by startNode above, before the restart group is ended.
            composer.end(true);
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new ReadyContent(changed);
        }
    }

    /**
     * Shows a bottom sheet with file details. All eleven values and callbacks are passed into one
     * remembered content lambda, and onDismiss closes the sheet.
     */
    public static final void fileDetailSheet(app.download.WorkItem item, app.export.FileDetail detail, Bitmap preview,
            boolean selected, boolean busy, i2.a_2 onToggleSelect, i2.a_2 onShare,
            i2.a_2 onOpenWith, i2.a_2 onConvert, i2.a_2 onDelete,
            i2.a_2 onDismiss, runtime.UiComposer composer, int changed, int changed1) {
        Intrinsics.checkNotNullParameter(detail, "detail");
        Intrinsics.checkNotNullParameter(onToggleSelect, "onToggleSelect");
        Intrinsics.checkNotNullParameter(onShare, "onShare");
        Intrinsics.checkNotNullParameter(onOpenWith, "onOpenWith");
        Intrinsics.checkNotNullParameter(onConvert, "onConvert");
        Intrinsics.checkNotNullParameter(onDelete, "onDelete");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        // Parameters are spread over two words: changed holds ten slots and changed1 holds
        // onDismiss in its first slot.
        composer.startRestart(-1785607602);
        int dirtyBit = 4;
        int dirty;
        if ((changed & 6) == 0) {
            // For item and detail, bit 8 or 0x40 in the caller's bits selects the comparison: an
            // instance check when set, and the changed call when clear.
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // Each later slot repeats the pattern three bits higher: the first value is 'changed'
            // and the second, half as large, is 'unchanged'. For onDelete these are 536870912 and
            // 268435456.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(detail) : composer.changedInstance(detail)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(preview) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(selected) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(busy) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            dirty |= composer.changedInstance(onToggleSelect) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedInstance(onShare) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onOpenWith) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.changedInstance(onConvert) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            // dirtyBit is just 4, the 'changed' value for the first slot of changed1.
            dirty1 = changed1 | (!composer.changedInstance(onDismiss) ? 2 : dirtyBit);
        } else {
            dirty1 = changed1;
        }
        // 0x12492493 checks bit 0 and the low bit of each of the ten slots. 306783378 is the value
        // when all ten report 'unchanged', and onDismiss must also report 'unchanged' (value 2)
        // before the body may be skipped.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // dirty1 & 0xe forwards only onDismiss's slot to the sheet. The content lambda is
            // remembered under a fixed key, so its identity stays stable across recompositions.
            BottomSheets.sheet(onDismiss, null, null, 0.0F, null, 0L, 0L, 0.0F, 0L, null, null, null,
                    composables.ComposableLambdas.remember(564000273, new app.files.ui.FileInfoSheet(detail, item, onConvert,
                            preview, selected, onToggleSelect, onOpenWith, onShare, onDelete, onDismiss, busy), composer),
                    composer, dirty1 & 0xe, 384, 4094);
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            // The restart block captures both change words so that a later re-run takes the same
            // skip decisions.
            scope.block = new app.files.ui.HistoryScreenLambda(item, detail, preview, selected, busy, onToggleSelect, onShare,
                    onOpenWith, onConvert, onDelete, onDismiss, changed, changed1);
        }
    }

    /** Packs the value into the high 32 bits, leaving the low half zero. */
    public static final long packHigh(int value) {
        // For example, value 3 gives 0x0000000300000000, and -1 gives 0xFFFFFFFF00000000 because
        // the sign bits are shifted out.
        int origin = PackedInts.ORIGIN;
        return (long) value << 32 | 0 & 0xffffffffL;
    }

    /**
     * Hosts a lazy layout. The item provider is kept in updated state, and the prefetch state,
     * modifier and measure policy are wrapped in a remembered content lambda inside a
     * saveable-state holder.
     */
    public static final void lazyLayout(reflect.Getter itemProvider, Mod modifier, PrefetchState prefetchState,
            functions.Action2 measurePolicy, runtime.UiComposer composer, int changed) {
        // Four slots: itemProvider, modifier, prefetchState and measurePolicy, occupying bits 1 to
        // 12 of changed.
        composer.startRestart(2002163445);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(itemProvider) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(prefetchState) ? 256 : 128;
        }
        // 0x493 checks bit 0 and the low bit of four slots; 1170 (2 + 16 + 128 + 1024) means all
        // four are unchanged.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.changedInstance(measurePolicy) ? 2048 : 1024) : dirty) & 0x493) == 1170
                && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // rememberUpdated keeps one state holder and writes the latest provider into it, so
            // the content lambda always reads the current provider without being rebuilt.
            MutableValue latestProvider = runtime.States.rememberUpdated(itemProvider, composer);
            // The saveable holder lets items keep their saved state while they scroll out and back
            // in. The 6 marks the content argument as static.
            common.SaveableHolders.provide(composables.ComposableLambdas.remember(-1488997347,
                    new androidx.compose.foundation.lazy.layout.b_2(prefetchState, modifier, measurePolicy, latestProvider),
                    composer), composer, 6);
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            // The restart block carries the original four arguments and changed; its 4 is an
            // argument to the LayoutRestarter constructor.
            scope.block = new material.LayoutRestarter(itemProvider, modifier, prefetchState, measurePolicy, changed, 4);
        }
    }

    /**
     * Builds a vertical lazy list on top of lazyLayout. It remembers an item provider derived from
     * the content, a semantics adapter, a coroutine scope, a measure policy and a beyond-bounds
     * state, then chains semantics, beyond-bounds, item animation and scrolling onto the modifier.
     */
    public static final void lazyColumn(Mod modifier, lazylist.ListState state, layout.Insets contentPadding,
            boolean reverseLayout, gestures.FlingBehaviour flingBehavior, boolean userScrollEnabled,
            int beyondBoundsItemCount, ui.HAlign horizontalAlignment, layout.VArrangement verticalArrangement,
            ui.VAlign verticalAlignment, layout.HArrangement horizontalArrangement, functions.Action1 content,
            runtime.UiComposer composer, int changed, int changed1) {
        composer.startRestart(620764179);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedBoolean(reverseLayout) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // The slot for a fixed true argument is still recorded, so the later comparisons keyed
            // on that slot stay consistent.
            dirty |= composer.changedBoolean(true) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        // After userScrollEnabled, the slot at bits 22 to 24 is set to 0xc00000 without asking the
        // composer, so it never causes a rebuild.
        int dirtyAll = ((changed & 0x180000) == 0 ? dirty | (composer.changedBoolean(userScrollEnabled) ? 1048576 : 524288)
                : dirty) | 0xc00000;
        if ((changed & 0x6000000) == 0) {
            dirtyAll |= composer.changed(horizontalAlignment) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirtyAll |= composer.changed(verticalArrangement) ? 536870912 : 268435456;
        }
        // The first two slots of changed1 are fixed at 0x36 in the same way; only content, in the
        // third slot, is actually compared.
        int dirty1 = changed1 | 0x36;
        int dirty1All = (changed1 & 0x180) == 0 ? dirty1 | (composer.changedInstance(content) ? 256 : 128) : dirty1;
        ui.VAlign restartVerticalAlignment;
        layout.HArrangement restartHorizontalArrangement;
        // Skipping needs every checked slot in both words to report 'unchanged': 306783378 for the
        // first word and 146 for the second.
        if ((dirtyAll & 0x12492493) == 306783378 && (dirty1All & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            restartVerticalAlignment = verticalAlignment;
            restartHorizontalArrangement = horizontalArrangement;
        } else {
            // stateBits moves the state slot (bits 4 to 6) down to bits 1 to 3 so that the
            // comparisons below can test it like a first argument.
            int stateBits = dirtyAll >> 3 & 0xe;
            int providerBits = stateBits | dirty1All >> 3 & 0x70;
            // Content is kept in updated state so that the derived provider chain reads new
            // content without the provider itself being rebuilt.
            MutableValue latestContent = runtime.States.rememberUpdated(content, composer);
            int zero = 0;
            // In this test a slot value of 0 (unknown) asks the composer, 4 counts as changed and
            // 2 as unchanged: (0 ^ 6) = 6 > 4 takes the query, (4 ^ 6) = 2 does not, and (bits &
            // 6) == 4 then reports the change.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composer.changed(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object rememberedProvider = composer.rememberedValue();
            RuntimeToken empty = runtime.Sentinels.EMPTY;
            // The provider is rebuilt only when the list state changed or on first composition; a
            // change of content alone flows through the derived states instead.
            if (providerChanged != 0 || rememberedProvider == empty) {
                lazylist.ItemScope itemScope = new lazylist.ItemScope();
                // Both item-scope limits start at Integer.MAX_VALUE and are held in int state so
                // that later layout passes can change them.
                itemScope.maxWidth = runtime.States.intState(Integer.MAX_VALUE);
                itemScope.maxHeight = runtime.States.intState(Integer.MAX_VALUE);
                Class<ValueState> stateClass = ValueState.class;
                RuntimeToken referential = RuntimeToken.REFERENTIAL;
                // Two derived states chain together: the interval content follows latestContent,
                // and the provider is derived from it plus the list state and item scope, so a
                // content change invalidates only what depends on it.
                runtime.Derived intervalContent = runtime.States.derived(referential, new holders.ContentLambda(latestContent, 1));
                runtime.Derived providerState = runtime.States.derived(referential,
                        new ItemProviderLambda(intervalContent, state, itemScope, 4));
                // A property-style getter over providerState.value; each read returns the current
                // derived provider.
                rememberedProvider = new ValueGetterRef(0, 1, stateClass, providerState, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(rememberedProvider);
            }
            reflect.Getter itemProvider = (reflect.Getter) rememberedProvider;
            int semanticsBits = stateBits | dirtyAll >> 9 & 0x70;
            // The semantics adapter depends on the state and the fixed-true slot, which is moved
            // from bits 13 to 15 down into the second slot position.
            int semanticsStateChanged = (semanticsBits & 0xe ^ 6) > 4 && composer.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0;
            int semanticsChanged = ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.changedBoolean(true)
                    || (semanticsBits & 0x30) == 32 ? 1 : 0) | semanticsStateChanged;
            Object rememberedSemantics = composer.rememberedValue();
            // The semantics adapter is rebuilt only when the state slot or the fixed-true slot
            // reports a change, or on first composition.
            if (semanticsChanged != 0 || rememberedSemantics == empty) {
                rememberedSemantics = new lazylist.SemanticsImpl(state);
                composer.updateRememberedValue(rememberedSemantics);
            }
            lazy.SemanticState semanticState = (lazy.SemanticState) rememberedSemantics;
            // The coroutine scope is created once and kept in a ScopeHolder; no dirty bit rebuilds
            // it, so it lasts as long as this composition slot.
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == empty) {
                scopes.Scope createdScope = runtime.States.coroutineScope(composer);
                ScopeHolder holder = new ScopeHolder(createdScope);
                composer.updateRememberedValue(holder);
                rememberedScope = holder;
            }
            scopes.Scope coroutineScope = ((ScopeHolder) rememberedScope).scope;
            // Graphics context and scroll capture come from composition locals, so a provider
            // change above this list also invalidates the measure policy.
            GraphicsCtx graphicsContext = (GraphicsCtx) composer.consume(Locals.graphics);
            // Sticky handling is turned on exactly when the scroll-capture local is false.
            boolean stickyEnabled = !(Boolean) composer.consume(Locals.scrollCapture);
            int arrangementBits = dirtyAll & 0x1c00;
            int shifted = dirtyAll >> 6;
            int shifted1 = dirty1All << 21;
            // The policy comparisons expect arguments in a different order from this function's
            // parameters, so slots are shifted into new positions: for example, the alignment slot
            // moves from bits 25 to 27 down to 19 to 21.
            int policyBits = dirtyAll & 0xfff0 | shifted & 0x70000 | shifted & 0x380000 | shifted1 & 0x1c00000
                    | shifted1 & 0xe000000 | dirtyAll & 0x70000000;
            // Each clause of the policy check uses the same unknown, changed or unchanged slot
            // test, one for each input of MeasurePolicyImpl, and the locals are compared directly.
            boolean stateChanged = (policyBits & 0x70 ^ 0x30) > 32 && composer.changed(state) || (policyBits & 0x30) == 32;
            boolean policyChanged = ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding)
                    || (policyBits & 0x180) == 256) | stateChanged
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(reverseLayout) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changedBoolean(true) || (policyBits & 0x6000) == 16384)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(horizontalAlignment)
                            || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(null))
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(null))
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(verticalArrangement)
                            || (policyBits & 0x30000000) == 536870912)
                    | composer.changed(graphicsContext) | composer.changedBoolean(stickyEnabled);
            // The measure policy is rebuilt whenever any of its inputs changed, including the
            // graphics context and the sticky flag.
            Object rememberedPolicy = composer.rememberedValue();
            if (!policyChanged && rememberedPolicy != empty) {
                restartHorizontalArrangement = null;
            } else {
                restartHorizontalArrangement = null;
                lazylist.MeasurePolicyImpl policy = new lazylist.MeasurePolicyImpl(state, contentPadding, reverseLayout,
                        itemProvider, verticalArrangement, null, stickyEnabled, 0, coroutineScope, graphicsContext,
                        horizontalAlignment, null);
                composer.updateRememberedValue(policy);
                rememberedPolicy = policy;
            }
            // The remembered policy is passed on to lazyLayout as its measure policy.
            functions.Action2 measurePolicy = (functions.Action2) rememberedPolicy;
            Axis axis = Axis.Vertical;
            // The modifier order matters: the state's remeasurement and layout-await modifiers
            // come first, then semantics based on the provider and semantic state.
            Mod semanticsModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.then(state.remeasurement).then(state.awaitLayout), itemProvider, semanticState, axis,
                    userScrollEnabled, reverseLayout);
            // The beyond-bounds state depends on the list state and a constant 0 compared through
            // changedInt.
            int boundsBits = stateBits | dirtyAll >> 18 & 0x70;
            int boundsChanged = ((boundsBits & 0xe ^ 6) > 4 && composer.changed(state) || (boundsBits & 6) == 4 ? 1 : 0)
                    | ((boundsBits & 0x70 ^ 0x30) > 32 && composer.changedInt(0) ? 1 : zero);
            Object rememberedBounds = composer.rememberedValue();
            // The beyond-bounds state is rebuilt only when the list state slot reports a change,
            // or on first composition.
            if (boundsChanged != 0 || rememberedBounds == empty) {
                rememberedBounds = new lazylist.BeyondBoundsImpl(state, 0);
                composer.updateRememberedValue(rememberedBounds);
            }
            lazylist.BeyondBoundsImpl beyondBoundsState = (lazylist.BeyondBoundsImpl) rememberedBounds;
            shared.LayoutDir layoutDirection = (shared.LayoutDir) composer.consume(Locals.layoutDirection);
            // The full chain is semantics, beyond-bounds, item animator, then scrollable with the
            // fling behaviour and the interaction source. The result is passed to lazyLayout with
            // the list's own prefetch state.
            lazyLayout(itemProvider, shared.Scrolling.scrollable(beyondBoundsModifier(semanticsModifier, beyondBoundsState,
                    state.beyondBoundsInfo, reverseLayout, layoutDirection, axis, userScrollEnabled, composer,
                    0x200 | arrangementBits | dirtyAll & 0x380000).then(state.itemAnimator.modifier), state, axis,
                    userScrollEnabled, reverseLayout, flingBehavior, state.interactionSource, composer),
                    state.prefetchState, measurePolicy, composer, 0);
            beyondBoundsItemCount = 0;
            restartVerticalAlignment = null;
        }
        // On a skip, the restart block receives the alignment and arrangement that were passed in;
        // after a full run it receives the values assigned above.
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new lazylist.ListRestarter(modifier, state, contentPadding, reverseLayout, flingBehavior,
                    userScrollEnabled, beyondBoundsItemCount, horizontalAlignment, verticalArrangement,
                    restartVerticalAlignment, restartHorizontalArrangement, content, changed, changed1);
        }
    }

    /**
     * Shows where a file lives: a labelled row with the path and a copy button, then a hint whose
     * wording depends on whether an exported path exists.
     */
    public static final void locationRow(String exportedPath, String internalPath, runtime.UiComposer composer, int changed) {
        String exported = exportedPath;
        String internal = internalPath;
        composer.startRestart(-1416460453);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(exportedPath) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(internalPath) ? 32 : 16) : dirty) & 0x13) == 18
                && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The exported path is preferred; the internal path is shown only when exportedPath is
            // null.
            String shownPath = exportedPath == null ? internal : exported;
            Context context = (Context) composer.consume(AndroidLocals.context);
            composer.startReplaceGroup(-286321909);
            Object remembered = composer.rememberedValue();
            RuntimeToken empty = runtime.Sentinels.EMPTY;
            // A boolean state starting at false is created once with structural equality. It is
            // shared by the copy action and the button content.
            if (remembered == empty) {
                remembered = runtime.States.state(Boolean.FALSE, RuntimeToken.STRUCTURAL);
                composer.updateRememberedValue(remembered);
            }
            MutableValue doneState = (MutableValue) remembered;
            composer.end(false);
            ui.BaseMod base = ui.BaseMod.INSTANCE;
            // The outer column stacks the row and the hint text with top arrangement.
            ColumnPolicy columnPolicy = ColumnPolicies.measure(layout.Arrangements.top, composer, 0);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocals();
            Mod materialized = ui.Materialize.modifier(composer, base);
            UiNodes.COMPANION.getClass();
            uinode.NodeFactory factory = uinode.NodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            uinode.NodeSetter setPolicy = uinode.NodeSetters.setPolicy;
            runtime.States.set(composer, setPolicy, columnPolicy);
            uinode.NodeSetter setLocals = uinode.NodeSetters.setLocals;
            runtime.States.set(composer, setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                util.Concat.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            uinode.NodeSetter setModifier = uinode.NodeSetters.setModifier;
            runtime.States.set(composer, setModifier, materialized);
            ui.VAlign centered = ui.Aligns.centerVertically;
            // The row centres its children vertically; the 48 passed in marks both arrangement and
            // alignment as static.
            RowPolicy rowPolicy = layout.RowPolicies.measure(layout.Arrangements.start, centered, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocals();
            Mod rowModifier = ui.Materialize.modifier(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.States.set(composer, setPolicy, rowPolicy);
            runtime.States.set(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                util.Concat.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            runtime.States.set(composer, setModifier, rowModifier);
            layout.RowScopeImpl rowScope = layout.RowScopeImpl.INSTANCE;
            Local typeScales = TypeScales.LOCAL;
            TypeStyle labelLarge = ((TypeScale) composer.consume(typeScales)).labelLarge;
            // The fixed label is given a width modifier of 56 on the base modifier.
            Texts.text("\u4f4d\u7f6e", androidx.compose.foundation.layout.c_2.m(base, 56), 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, labelLarge, composer, 54, 0, 65532);
            TypeStyle bodySmall = ((TypeScale) composer.consume(typeScales)).bodySmall;
            Local palettes = Palettes.LOCAL;
            long secondaryText = ((Palette) composer.consume(palettes)).secondaryText;
            // The path takes the remaining width through the row weight. The numeric arguments set
            // limits on how the text is shown.
            Texts.text(shownPath, rowScope.weight(base, true), secondaryText, 0L, null, null, null, 0L, null, null, 0L, 2, false,
                    2, 0, null, bodySmall, composer, 0, 3120, 55288);
            composer.startReplaceGroup(-775492694);
            // The copy action is rebuilt when the context instance or the displayed path changes,
            // so it never copies a stale path.
            boolean inputsChanged = composer.changedInstance(context) | composer.changed(shownPath);
            Object rememberedAction = composer.rememberedValue();
            MutableValue actionState;
            if (!inputsChanged && rememberedAction != empty) {
                actionState = doneState;
            } else {
                // The action and the button content receive the same doneState, which lets the
                // button show when the copy happened.
                rememberedAction = new app.files.ui.ClipboardCopyAction(context, shownPath, actionState = doneState, 0);
                composer.updateRememberedValue(rememberedAction);
            }
            i2.a_2 onAction = (i2.a_2) rememberedAction;
            composer.end(false);
            // The button's content is remembered under a fixed key and reads doneState.
            Buttons.textButton(onAction, null, false, null, null, null, null, null, null,
                    composables.ComposableLambdas.remember(1890140722, new app.files.ui.ActionButtonContent(actionState, 0), composer),
                    composer, 805306368, 510);
            composer.end(true);
            // The choice between the two hints depends only on exportedPath being non-null, not on
            // which path is shown.
            String hint = exportedPath != null
                    ? "\u8fd9\u4efd\u5df2\u7ecf\u653e\u5728\u624b\u673a\u5b58\u50a8\u91cc\uff0c\u6587\u4ef6\u7ba1\u7406\u5668\u548c\u5176\u5b83 App \u90fd\u80fd\u76f4\u63a5\u770b\u5230\uff1b\u5de5\u4f5c\u53f0\u91cc\u53e6\u7559\u4e00\u4efd\u662f\u4e3a\u4e86\u80fd\u63a5\u7740\u518d\u52a0\u5de5\u3002"
                    : "\u8fd9\u4efd\u8fd8\u7559\u5728\u5e94\u7528\u81ea\u5df1\u7684\u76ee\u5f55\u91cc\uff08\u5bfc\u5165\u7684\u539f\u4ef6\u5728\u539f\u6765\u7684\u5730\u65b9\u6ca1\u52a8\uff09\u3002\u8981\u62ff\u51fa\u53bb\u7528\uff1a\u9876\u680f\u300c\u5b58\u5230\u624b\u673a\u300d\u4f1a\u590d\u5236\u5230\u624b\u673a\u5b58\u50a8\u7684 \u6587\u4ef6\u5de5\u574a \u76ee\u5f55\u3002";
            TypeStyle labelSmall = ((TypeScale) composer.consume(typeScales)).labelSmall;
            Texts.text(hint, null, ((Palette) composer.consume(palettes)).hintText, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelSmall, composer, 0, 0, 65530);
            // Closes the outer column. The row was closed by the end(true) right after the button.
            composer.end(true);
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new app.files.ui.DelegatingComposable(changed, 0, exportedPath, internalPath);
        }
    }

    /**
     * Edits an optional access token: a title, an outlined text field bound to token and
     * onTokenChange, and a row holding a save button that calls onSave.
     */
    public static final void tokenEditor(String token, i2.c_2 onTokenChange, i2.a_2 onSave,
            runtime.UiComposer composer, int changed) {
        composer.startRestart(2034207323);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(token) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onTokenChange) ? 32 : 16;
        }
        // Three slots: token, onTokenChange and onSave; 146 in the check below means all three are
        // unchanged.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(onSave) ? 256 : 128) : dirty;
        if ((dirtyAll & 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            layout.StartArrangement start = layout.Arrangements.start;
            layout.Spacing spacing = new layout.Spacing(6);
            ui.BaseMod base = ui.BaseMod.INSTANCE;
            ColumnPolicy columnPolicy = ColumnPolicies.measure(spacing, composer, 6);
            int keyHash = composer.compoundKeyHash;
            LocalMap locals = composer.currentLocals();
            Mod materialized = ui.Materialize.modifier(composer, base);
            UiNodes.COMPANION.getClass();
            uinode.NodeFactory factory = uinode.NodeSetters.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            uinode.NodeSetter setPolicy = uinode.NodeSetters.setPolicy;
            runtime.States.set(composer, setPolicy, columnPolicy);
            uinode.NodeSetter setLocals = uinode.NodeSetters.setLocals;
            runtime.States.set(composer, setLocals, locals);
            uinode.NodeSetter setKeyHash = uinode.NodeSetters.setKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                util.Concat.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            uinode.NodeSetter setModifier = uinode.NodeSetters.setModifier;
            runtime.States.set(composer, setModifier, materialized);
            Texts.text("\u8bbf\u95ee token\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, ((TypeScale) composer.consume(TypeScales.LOCAL)).titleSmall, composer, 6, 0, 65534);
            // The field receives the token's and the callback's dirty slots (dirtyAll & 0xe and &
            // 0x70) so that it can skip by itself when neither changed.
            TextFields.outlinedField(token, onTokenChange, androidx.compose.foundation.layout.c_2.a, false, false, null,
                    MenuTextStyles.libraryOnlyNoteContent, null, null, null, null, null, MenuTextStyles.githubTokenHelpContent, false, null, null, null, true, 0, 0,
                    null, null, null, composer, dirtyAll & 0xe | 0x180180 | dirtyAll & 0x70, 12583296, 0, 8253368);
            // A row with 8-unit spacing and top alignment holds only the save button.
            RowPolicy rowPolicy = layout.RowPolicies.measure(new layout.Spacing(8), ui.Aligns.top, composer, 6);
            int rowKeyHash = composer.compoundKeyHash;
            LocalMap rowLocals = composer.currentLocals();
            Mod rowModifier = ui.Materialize.modifier(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            runtime.States.set(composer, setPolicy, rowPolicy);
            runtime.States.set(composer, setLocals, rowLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                util.Concat.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            runtime.States.set(composer, setModifier, rowModifier);
            // dirtyAll >> 6 & 0xe moves onSave's slot into the button's first slot.
            Buttons.outlinedButton(onSave, null, false, null, null, null, null, null, null, MenuTextStyles.saveAndRecheckContent, composer,
                    dirtyAll >> 6 & 0xe | 0x30000000, 510);
            // The two end(true) calls close the row node and then the column node, in reverse
            // order of opening.
            composer.end(true);
            composer.end(true);
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            scope.block = new ComposableDispatch(token, onTokenChange, onSave, changed, 3);
        }
    }

    /**
     * Shows the update bottom sheet. It remembers a sheet state and passes the download state,
     * token draft and all callbacks into one remembered content lambda.
     */
    public static final void updateSheet(String currentVersion, DownloadState state, String tokenDraft,
            i2.c_2 onTokenChange, i2.a_2 onSaveToken, i2.a_2 onCheck,
            i2.a_2 onDownload, i2.a_2 onInstall, i2.a_2 onDismiss,
            runtime.UiComposer composer, int changed) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(tokenDraft, "tokenDraft");
        Intrinsics.checkNotNullParameter(onTokenChange, "onTokenChange");
        Intrinsics.checkNotNullParameter(onSaveToken, "onSaveToken");
        Intrinsics.checkNotNullParameter(onCheck, "onCheck");
        Intrinsics.checkNotNullParameter(onDownload, "onDownload");
        Intrinsics.checkNotNullParameter(onInstall, "onInstall");
        Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
        composer.startRestart(1697472166);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(currentVersion) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // state can use an instance check or the changed call, chosen by bit 0x40 from the
            // caller.
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(tokenDraft) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onTokenChange) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onSaveToken) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedInstance(onCheck) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInstance(onDownload) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onInstall) ? 8388608 : 4194304;
        }
        // Nine slots in total; onDismiss is the ninth, at bits 25 to 27.
        int dirtyAll = (0x6000000 & changed) == 0 ? dirty | (composer.changedInstance(onDismiss) ? 67108864 : 33554432) : dirty;
        // 0x2492493 checks bit 0 and the low bit of nine slots; 38347922 is the value when all
        // nine report 'unchanged'.
        if ((dirtyAll & 0x2492493) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // dirtyAll >> 24 & 0xe moves onDismiss's slot into the sheet's first slot, so the
            // sheet can compare its dismiss callback cheaply.
            BottomSheets.sheet(onDismiss, null, BottomSheets.rememberSheetState(6, 2, composer, true), 0.0F, null, 0L, 0L,
                    0.0F, 0L, null, null, null,
                    composables.ComposableLambdas.remember(806668777, new UpdateSheetContent(state, onDownload, onInstall,
                            tokenDraft, onTokenChange, onSaveToken, onCheck, currentVersion), composer),
                    composer, dirtyAll >> 24 & 0xe, 384, 4090);
        }
        RestartScope scope = composer.endRestart();
        if (scope != null) {
            // The restart block re-runs the sheet with the same ten arguments and change bits.
            scope.block = new app.export.AudioEncodeStep(currentVersion, state, tokenDraft, onTokenChange, onSaveToken,
                    onCheck, onDownload, onInstall, onDismiss, changed);
        }
    }

    /**
     * Maps offset for a range from start to end; the result depends on the direction. With start 5
     * and end 10 going forward, offset 7 gives 2 and offset 3 gives 3; in reverse, offset 3 gives
     * 3 and offset 7 gives 2. With start 5 and end 6 in reverse, offset 4 gives end - start = 1.
     * An empty or inverted range gives 0 in reverse, and end - start going forward.
     */
    public static final int offsetWithin(int offset, int start, int end, boolean reverse) {
        int result = 0;
        if (start < end) {
            if (!reverse ? start <= offset : end - start > offset) {
                if (reverse) {
                    return offset;
                }
                offset -= start;
                return offset;
            }
            if (reverse ? start <= offset : end - start > offset) {
                if (!reverse) {
                    return offset;
                }
                offset -= start;
                return offset;
            }
            if (!reverse) {
                return result;
            }
        } else if (reverse) {
            return result;
        }
        result = end - start;
        return result;
    }

    /**
     * Accepts radixes 2 to 36 inclusive; 1 and 37 both throw IllegalArgumentException, with the
     * valid range written into the message.
     */
    public static void checkRadix(int radix) {
        if (2 > radix || radix >= 37) {
            throw new IllegalArgumentException(util.Concat.builder("radix ", radix, " was not in valid range ")
                    .append(new intervals.IntSpan(2, 36, 1)).toString());
        }
    }

    /**
     * The state holds Done and never compares values as equal, so writing the same instance again
     * still invalidates every reader. This lets it serve as a trigger that forces recomposition.
     */
    public static MutableValue invalidationState() {
        return runtime.States.state(Done.INSTANCE, RuntimeToken.NEVER_EQUAL);
    }

    /**
     * Collects the whole uncompressed entry in memory, so it suits small entries. Every error
     * comes from extractEntry.
     */
    public static byte[] extractEntryBytes(archive.ZipEntry entry, app.download.RangeReader slices) {
        Intrinsics.checkNotNullParameter(slices, "slices");
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        extractEntry(entry, slices, stream);
        byte[] bytes = stream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(bytes, "toByteArray(...)");
        return bytes;
    }

    /** Decodes an entry name: UTF-8 when flagged or valid, else GBK, else the fallback charset. */
    public static String decodeName(byte[] bytes, boolean utf8) {
        // An empty name returns "" before any charset detection.
        if (bytes.length == 0) {
            return "";
        }
        // utf8 is true when the caller passes the language-encoding flag (0x800) from the entry
        // header.
        if (utf8) {
            return new String(bytes, strings.Encodings.utf8);
        }
        // Names that are valid UTF-8, which includes plain ASCII, are decoded as UTF-8 even
        // without the flag.
        if (encoding.Utf8.isValid(bytes)) {
            return new String(bytes, strings.Encodings.utf8);
        }
        Object decoded;
        // GBK is tried next; if the runtime cannot supply that charset, the failure is kept as a
        // Result.Failure instead of being thrown.
        try {
            Charset charset = Charset.forName("GBK");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
            decoded = new String(bytes, charset);
        } catch (Throwable e) {
            decoded = ResultKt.createFailure(e);
        }
        // The legacy charset is decoded every time, but its result is used only when the GBK
        // attempt failed.
        String fallback = new String(bytes, strings.Encodings.legacy);
        return (String) (decoded instanceof kotlin.Result.Failure ? fallback : decoded);
    }

    /** Drops frames whose 8x8 sample grid equals the previous frame's, adding their time to that frame. */
    public static readers.FrameSet dedupeFrames(ArrayList frames, long intervalUs) {
        // kept and durations grow together, so index i of durations holds the display time of kept
        // frame i.
        ArrayList kept = new ArrayList<>();
        ArrayList durations = new ArrayList<>();
        // Microseconds become whole milliseconds with a floor of 1: an interval of 100000 gives
        // 100 ms, and an interval of 500 gives 1 ms, not 0.
        long frameMs = RangesKt.coerceAtLeast(intervalUs / 1000L, 1L);
        int[] previous = null;
        for (Bitmap bitmap : (ArrayList<Bitmap>) frames) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Each frame is reduced to 64 pixel samples. Equal grids count as the same picture, so
            // small changes between samples can go unnoticed.
            int[] samples = new int[64];
            for (int index = 0; index < 64; index++) {
                // Samples sit at the centres of an 8 by 8 grid: for width 640, column 0 samples x
                // = 40 and column 7 samples x = 600.
                float x = (index % 8 + 0.5F) * width;
                float grid = 8;
                float y = (index / 8 + 0.5F) * height / grid;
                samples[index] = bitmap.getPixel(RangesKt.coerceIn((int) (x / grid), 0, width - 1),
                        RangesKt.coerceIn((int) y, 0, height - 1));
            }
            // A frame is compared only with the last kept frame. Three identical frames therefore
            // become one frame lasting three intervals.
            if (previous != null && Arrays.equals(samples, previous)) {
                int last = durations.size() - 1;
                // The repeated frame's time is added to the last kept frame, so the total duration
                // stays equal to the number of frames times frameMs.
                durations.set(last, ((Number) durations.get(last)).longValue() + frameMs);
                // Dropped bitmaps are recycled here because they are not part of the returned set.
                bitmap.recycle();
                continue;
            }
            kept.add(bitmap);
            durations.add(Long.valueOf(frameMs));
            previous = samples;
        }
        // The third constructor argument is always false here.
        return new readers.FrameSet(kept, durations, false);
    }

    /**
     * Reads the main document part of a docx package and adds a note when the package contains
     * embedded files.
     */
    public static ExtractedText readDocx(OfficeDocument officePackage) {
        // A missing word/document.xml means the package is not a Word document, and it is rejected
        // with IllegalArgumentException.
        byte[] bytes = officePackage.readPart("word/document.xml");
        if (bytes == null) {
            throw new IllegalArgumentException("\u8fd9\u4efd\u5305\u91cc\u627e\u4e0d\u5230 word/document.xml\uff0c\u5b83\u4e0d\u662f docx");
        }
        // The extractor returns both text and notes; the notes are copied so that more can be
        // added without changing the extractor's list.
        ExtractedText document = readers.XmlText.extract(bytes, readers.XmlText.DOCUMENT);
        ArrayList notes = new ArrayList<>(document.notes);
        ArrayList names = officePackage.partNames;
        embedCheck: {
            // The note is added at most once, no matter how many parts sit under word/embeddings/.
            if (names == null || !names.isEmpty()) {
                Iterator iterator = names.iterator();
                do {
                    if (!iterator.hasNext()) {
                        break embedCheck;
                    }
                } while (!StringsKt.startsWith((String) iterator.next(), "word/embeddings/", false));
                notes.add("\u6587\u4ef6\u91cc\u5d4c\u7740\u7684\u522b\u7684\u6587\u6863\u53ea\u662f\u9644\u4ef6\uff0c\u6ca1\u5f53\u6210\u6587\u5b57\u642c");
            }
        }
        // The third constructor argument to ExtractedText is 1, the same value every reader in
        // this class passes.
        return new ExtractedText(document.text, notes, 1);
    }

    /**
     * Compares two chars, optionally ignoring case; for example, 'a' and 'A' are equal when
     * ignoreCase is true.
     */
    public static final boolean charEquals(char first, char second, boolean ignoreCase) {
        boolean equal = true;
        if (first == second) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Both characters are upper-cased first, and the lower case of those upper-case forms is
        // compared as well. This matches characters whose case mappings do not round-trip to one
        // form.
        char upperFirst = Character.toUpperCase(first);
        char upperSecond = Character.toUpperCase(second);
        // Returns true when either the upper-case forms or their lower-case forms match.
        return upperFirst != upperSecond && Character.toLowerCase(upperFirst) != Character.toLowerCase(upperSecond)
                ? false : equal;
    }

    /** Decodes video frames from startUs onward, keeping one per interval until maxFrames or the window ends. */
    public static readers.FrameSet extractFrames(File file, long startUs, long windowUs, int maxFrames, long intervalUs,
            int width, int height, int rotation, i2.c_2 onProgress) {
        // The whole method is wrapped so that checked exceptions from MediaExtractor and
        // MediaCodec reach the caller through rethrow$.
        try {
            Intrinsics.checkNotNullParameter(file, "file");
            Intrinsics.checkNotNullParameter(onProgress, "onProgress");
            // Both maxFrames and intervalUs must be at least 1; the interval is later used as a
            // divisor.
            if (maxFrames < 1 || intervalUs < 1L) {
                throw new IllegalArgumentException("\u62bd\u5e27\u53c2\u6570\u4e0d\u5408\u6cd5");
            }
            // The extractor is created before any labelled block, so every path that leaves those
            // blocks can release it.
            MediaExtractor extractor = new MediaExtractor();
            // One BufferInfo is reused for every dequeued output; its fields are valid only until
            // the next dequeue.
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            ArrayList frames = new ArrayList<>();
            Throwable error;
            MediaCodec codec;
            cleanup: {
                noCodec: {
                    int trackCount;
                    int track;
                    try {
                        // A failure to open the file leaves no codec to clean up, so control goes
                        // straight to the extractor release and the rethrow.
                        extractor.setDataSource(file.getAbsolutePath());
                        trackCount = extractor.getTrackCount();
                        track = 0;
                    } catch (Throwable e) {
                        error = e;
                        break noCodec;
                    }
                    while (true) {
                        trackSearch: {
                            try {
                                // When every track has been checked without a match, track becomes
                                // -1 and the check below raises the no-video error.
                                if (track >= trackCount) {
                                    track = -1;
                                    break trackSearch;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            Object mime;
                            try {
                                // A track whose format cannot be read is treated as having no mime
                                // type and is skipped rather than failing the whole search.
                                mime = extractor.getTrackFormat(track).getString("mime");
                            } catch (Throwable e) {
                                try {
                                    mime = ResultKt.createFailure(e);
                                } catch (Throwable e2) {
                                    error = e2;
                                    break;
                                }
                            }
                            try {
                                if (mime instanceof kotlin.Result.Failure) {
                                    mime = null;
                                }
                                String candidateMime = (String) mime;
                                // The first track whose mime type starts with "video/" is chosen;
                                // audio and other tracks are passed over.
                                if (candidateMime == null || !StringsKt.startsWith(candidateMime, "video/", false)) {
                                    track++;
                                    continue;
                                }
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                        }
                        MediaFormat trackFormat;
                        String mimeType;
                        long firstPts;
                        long seekedTo;
                        int startSign;
                        seek: {
                            try {
                                // The track index is -1 only when the search above found nothing.
                                if (track < 0) {
                                    throw new IllegalArgumentException("\u8fd9\u4e2a\u6587\u4ef6\u91cc\u6ca1\u6709\u753b\u9762");
                                }
                                trackFormat = extractor.getTrackFormat(track);
                                Intrinsics.checkNotNullExpressionValue(trackFormat, "getTrackFormat(...)");
                                mimeType = trackFormat.getString("mime");
                                if (mimeType == null) {
                                    throw new IllegalStateException("\u8bfb\u4e0d\u5230\u89c6\u9891\u7f16\u7801\u683c\u5f0f");
                                }
                                extractor.selectTrack(track);
                                // startSign is -1, 0 or 1. Only a positive start seeks; zero or
                                // negative starts decode from the beginning with seekedTo set to
                                // -1.
                                startSign = startUs < 0L ? -1 : startUs == 0L ? 0 : 1;
                                firstPts = -1L;
                                if (startSign <= 0) {
                                    seekedTo = -1L;
                                    break seek;
                                }
                                codec = null;
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            try {
                                // Mode 0 is MediaExtractor.SEEK_TO_PREVIOUS_SYNC, so decoding
                                // starts at the key frame at or before startUs.
                                extractor.seekTo(startUs, 0);
                                Object sampleTime;
                                try {
                                    // The sample time after the seek is recorded. If it cannot be
                                    // read, -1 is used, which later counts as a seek that did not
                                    // land.
                                    sampleTime = extractor.getSampleTime();
                                } catch (Throwable e) {
                                    sampleTime = ResultKt.createFailure(e);
                                }
                                Long missing = -1L;
                                seekedTo = ((Number) (sampleTime instanceof kotlin.Result.Failure ? missing : sampleTime)).longValue();
                            } catch (Throwable e) {
                                error = e;
                                break cleanup;
                            }
                        }
                        MediaCodec decoder;
                        try {
                            // The decoder is created from the track's mime type. From here on,
                            // codec holds it so that the cleanup path can stop and release it.
                            decoder = MediaCodec.createDecoderByType(mimeType);
                            codec = decoder;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        try {
                            // No output surface is given, so decoded frames stay in codec buffers
                            // and can be read back with getOutputImage.
                            decoder.configure(trackFormat, null, null, 0);
                        } catch (Throwable e) {
                            error = e;
                            break cleanup;
                        }
                        int seekHit;
                        long timeoutUs;
                        long iterations;
                        long nextSlot;
                        int outputEnded;
                        int inputEnded;
                        try {
                            decoder.start();
                            outputEnded = 0;
                            inputEnded = 0;
                            seekHit = 0;
                            // A timeout of 0 makes the dequeue calls non-blocking until the input
                            // has ended.
                            timeoutUs = 0L;
                            iterations = 0L;
                            nextSlot = 0L;
                        } catch (Throwable e) {
                            error = e;
                            break cleanup;
                        }
                        while (true) {
                            long nextIteration;
                            int outputIndex;
                            frameDone: {
                                imageHandled: {
                                    Image outputImage;
                                    gotImage: {
                                        readers.FrameSet result;
                                        try {
                                            while (true) {
                                                // The loop continues while output has not ended,
                                                // fewer than maxFrames frames are kept, and fewer
                                                // than 200000 iterations have run; that cap bounds
                                                // the work on streams that never finish.
                                                if (outputEnded == 0 && frames.size() < maxFrames) {
                                                    nextIteration = iterations + 1L;
                                                    if (iterations < 200000L) {
                                                        if (inputEnded == 0) {
                                                            // An unavailable input buffer (a negative index) is
                                                            // not an error; the loop simply moves on to draining
                                                            // output.
                                                            int inputIndex = decoder.dequeueInputBuffer(timeoutUs);
                                                            if (inputIndex >= 0) {
                                                                ByteBuffer inputBuffer = decoder.getInputBuffer(inputIndex);
                                                                if (inputBuffer == null) {
                                                                    throw new IllegalStateException("\u62ff\u4e0d\u5230\u89e3\u7801\u8f93\u5165\u7f13\u51b2");
                                                                }
                                                                int sampleSize = extractor.readSampleData(inputBuffer, 0);
                                                                // A negative sample size means the track is
                                                                // exhausted. An empty buffer with flag 4,
                                                                // BUFFER_FLAG_END_OF_STREAM, is queued so that the
                                                                // decoder can flush its remaining frames.
                                                                if (sampleSize < 0) {
                                                                    decoder.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                                                                    inputEnded = 1;
                                                                } else {
                                                                    // The sample keeps its own timestamp. advance()
                                                                    // moves the extractor on only after the sample has
                                                                    // been queued.
                                                                    decoder.queueInputBuffer(inputIndex, 0, sampleSize,
                                                                            extractor.getSampleTime(), 0);
                                                                    extractor.advance();
                                                                }
                                                            }
                                                        }
                                                        outputIndex = decoder.dequeueOutputBuffer(info, timeoutUs);
                                                        // -1 is INFO_TRY_AGAIN_LATER. Once input has ended,
                                                        // the timeout rises to 20000 microseconds so the
                                                        // loop waits for the last frames instead of
                                                        // spinning.
                                                        if (outputIndex == -1 && inputEnded != 0) {
                                                            timeoutUs = 20000L;
                                                            iterations = nextIteration;
                                                            continue;
                                                        }
                                                        // Other negative indexes, such as format or buffer
                                                        // changes, carry no frame and are simply passed
                                                        // over.
                                                        if (outputIndex < 0) {
                                                            iterations = nextIteration;
                                                            continue;
                                                        }
                                                        long presentationTimeUs = info.presentationTimeUs;
                                                        // The first output frame fixes the time origin, so
                                                        // slots count from the first decoded frame and not
                                                        // from startUs.
                                                        if (firstPts < 0L) {
                                                            // The seek counts as a hit when it was requested,
                                                            // returned a time, and the first frame lies within
                                                            // 2000000 microseconds of that time; only then are
                                                            // frames before startUs skipped.
                                                            seekHit = startSign > 0 && seekedTo >= 0L
                                                                    && Math.abs(presentationTimeUs - seekedTo) <= 2000000L ? 1
                                                                    : 0;
                                                            firstPts = presentationTimeUs;
                                                        }
                                                        int beforeStart;
                                                        // After a hit, frames from the key frame up to
                                                        // startUs are decoded but not kept, which drops the
                                                        // lead-in from the previous sync point.
                                                        if (seekHit != 0 && presentationTimeUs < startUs) {
                                                            beforeStart = 1;
                                                        } else {
                                                            beforeStart = 0;
                                                        }
                                                        // Frames later than firstPts + windowUs + intervalUs
                                                        // fall to the release below, which ends the whole
                                                        // loop; the extra interval lets the last slot in the
                                                        // window be filled.
                                                        if (beforeStart != 0 || presentationTimeUs - firstPts <= windowUs + intervalUs) {
                                                            // Slots are whole intervals from the origin: with an
                                                            // interval of 500000, frames at offsets 0 and 33333
                                                            // both fall in slot 0, and 500000 starts slot 1.
                                                            int slot = (int) ((presentationTimeUs - firstPts) / intervalUs);
                                                            if (slot < 0) {
                                                                slot = 0;
                                                            }
                                                            long slotIndex = slot;
                                                            // nextSlot allows at most one frame per slot. A slot
                                                            // with no frames is skipped, so the gap is kept
                                                            // rather than filled.
                                                            if (beforeStart == 0 && slotIndex >= nextSlot && frames.size() < maxFrames) {
                                                                nextSlot = slotIndex + 1L;
                                                                // An image is requested only for frames that will be
                                                                // kept. A null image means no frame is added, but
                                                                // the slot is still used up.
                                                                outputImage = decoder.getOutputImage(outputIndex);
                                                                if (outputImage != null) {
                                                                    break gotImage;
                                                                }
                                                                break imageHandled;
                                                            }
                                                            break frameDone;
                                                        }
                                                        // This release is the out-of-window case; control
                                                        // then leaves the inner loop and goes to the result
                                                        // step.
                                                        decoder.releaseOutputBuffer(outputIndex, false);
                                                    }
                                                }
                                                // Decoding that ends with no frames fails with a
                                                // message that names the mime type, since the device
                                                // may not support it.
                                                if (frames.isEmpty()) {
                                                    String message = "\u4e00\u5e27\u90fd\u6ca1\u89e3\u51fa\u6765\uff0c\u8fd9\u53f0\u8bbe\u5907\u53ef\u80fd\u4e0d\u652f\u6301 "
                                                            + mimeType;
                                                    throw new IllegalArgumentException(message.toString());
                                                }
                                                // Repeated frames are merged before return; the
                                                // codec and extractor are stopped and released, with
                                                // any error during that ignored.
                                                result = dedupeFrames(frames, intervalUs);
                                                break;
                                            }
                                        } catch (Throwable e) {
                                            error = e;
                                            break;
                                        }
                                        try {
                                            decoder.stop();
                                        } catch (Throwable e) {
                                            ResultKt.createFailure(e);
                                        }
                                        try {
                                            decoder.release();
                                        } catch (Throwable e) {
                                            ResultKt.createFailure(e);
                                        }
                                        try {
                                            extractor.release();
                                        } catch (Throwable e) {
                                            ResultKt.createFailure(e);
                                        }
                                        // Only this return leaves on success; every failure path
                                        // ends at the rethrow after cleanup.
                                        return result;
                                    }
                                    try {
                                        // The image is converted at the requested size and
                                        // rotation, and the Image is closed right afterwards so
                                        // that the codec can reuse its buffer.
                                        frames.add(yuvToBitmap(outputImage, width, height, rotation));
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } catch (Throwable e2) {
                                            try {
                                                // If conversion fails, the image is still closed
                                                // with the error passed in, and the failure is then
                                                // sent to the cleanup path.
                                                AutoCloseableKt.closeFinally(outputImage, e);
                                                throw e2;
                                            } catch (Throwable e3) {
                                                error = e3;
                                                break;
                                            }
                                        }
                                    }
                                    try {
                                        AutoCloseableKt.closeFinally(outputImage, null);
                                    } catch (Throwable e) {
                                        error = e;
                                        break;
                                    }
                                }
                                try {
                                    // Progress is the percentage of maxFrames kept so far; for
                                    // example, 3 of 12 gives 25. It is reported after every
                                    // captured or attempted frame, not for frames that were only
                                    // released.
                                    onProgress.invoke(frames.size() * 100 / maxFrames);
                                } catch (Throwable e) {
                                    error = e;
                                    break;
                                }
                            }
                            try {
                                // Flag 4 on the output marks the end of the stream, which ends the
                                // loop once this buffer has been handed back.
                                outputEnded = (info.flags & 4) != 0 ? 1 : 0;
                                decoder.releaseOutputBuffer(outputIndex, false);
                                // The timeout returns to 0 after each handled output, so the loop
                                // keeps polling without blocking while frames are still arriving.
                                timeoutUs = 0L;
                                iterations = nextIteration;
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                            break;
                        }
                        // The labels exist so that every failing step can jump into the shared
                        // cleanup below with codec set or unset.
                        codec = decoder;
                        break cleanup;
                    }
                }
                // Failures before the decoder exists reach this point, so codec is null and only
                // the extractor is released.
                codec = null;
            }
            // On failure, the decoder is stopped and released here whenever it had been created;
            // the extractor is always released. The first error is then
            // rethrown.
            if (codec != null) {
                try {
                    codec.stop();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            if (codec != null) {
                try {
                    codec.release();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
            try {
                extractor.release();
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
            throw error;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns a fling behaviour whose decay curve matches the current screen density. Both objects
     * are remembered, so they are rebuilt only when the density changes.
     */
    public static gestures.FlingBehaviour flingBehavior(runtime.UiComposer composer) {
        float scale = FlingDefaults.scale;
        shared.ScreenDensity density = (shared.ScreenDensity) composer.consume(Locals.density);
        boolean densityChanged = composer.changedFloat(density.density());
        Object remembered = composer.rememberedValue();
        RuntimeToken empty = runtime.Sentinels.EMPTY;
        // The spline decay depends on density, so a density change rebuilds the curve and, through
        // it, the fling behaviour.
        if (densityChanged || remembered == empty) {
            SplineDecay spline = new SplineDecay(density);
            remembered = new DecayCurve(spline);
            composer.updateRememberedValue(remembered);
        }
        DecayCurve decayCurve = (DecayCurve) remembered;
        // The fling behaviour is compared against the remembered curve object, so an unchanged
        // curve keeps the same behaviour instance.
        boolean curveChanged = composer.changed(decayCurve);
        Object rememberedFling = composer.rememberedValue();
        if (curveChanged || rememberedFling == empty) {
            rememberedFling = new gestures.FlingBehaviour(decayCurve);
            composer.updateRememberedValue(rememberedFling);
        }
        return (gestures.FlingBehaviour) rememberedFling;
    }

    /**
     * Walks from the view through its parents and returns the first owner that the walk finds, or
     * null when no view in the chain has one.
     */
    public static final owners.TreeOwner findTreeOwner(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        return (owners.TreeOwner) SequencesKt.firstOrNull(SequencesKt.mapNotNull(
                SequencesKt.generateSequence(view, owners.TreeWalks.parent), owners.TreeWalks.owner));
    }

    /**
     * Counts a char as space when either JDK test accepts it; for example, U+00A0 passes
     * isSpaceChar even though isWhitespace rejects it.
     */
    public static boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Adds a remembered beyond-bounds modifier when enabled, and returns the modifier unchanged
     * otherwise. Both branches open a replace group so that slot positions stay stable when
     * enabled flips.
     */
    public static final Mod beyondBoundsModifier(Mod modifier, lazy.BeyondBoundsState state,
            gestures.BeyondBoundsInfo beyondBoundsInfo, boolean reverseLayout, shared.LayoutDir layoutDirection,
            Axis orientation, boolean enabled, runtime.UiComposer composer, int changed) {
        // The empty group for the disabled case keeps the slot table in line with the enabled
        // branch's group.
        if (!enabled) {
            composer.startReplaceGroup(-1890658823);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1890632411);
            // Five inputs are compared with the slot test (0 asks the composer, 4 means changed).
            // Orientation is in the slot at bits 16 to 18 and is checked through a negated form of
            // the same test.
            int inputsChanged = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(state) || (changed & 0x30) == 32 ? 1 : 0)
                    | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(beyondBoundsInfo) || (changed & 0x180) == 256 ? 1 : 0)
                    | ((changed & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(reverseLayout) || (changed & 0xc00) == 2048 ? 1 : 0)
                    | ((0xe000 & changed ^ 0x6000) > 16384 && composer.changed(layoutDirection) || (changed & 0x6000) == 16384 ? 1 : 0)
                    | (((0x70000 & changed ^ 0x30000) <= 131072 || !composer.changed(orientation)) && (changed & 0x30000) != 131072 ? 0 : 1);
            Object remembered = composer.rememberedValue();
            // The modifier object is rebuilt only when an input changed, so layout sees the same
            // instance across recompositions.
            if (inputsChanged != 0 || remembered == runtime.Sentinels.EMPTY) {
                remembered = new lazy.BeyondBoundsModifier(state, beyondBoundsInfo, reverseLayout, layoutDirection, orientation);
                composer.updateRememberedValue(remembered);
            }
            // The remembered modifier is appended, so it wraps whatever was already in the chain.
            modifier = modifier.then((lazy.BeyondBoundsModifier) remembered);
            composer.end(false);
        }
        return modifier;
    }

    /**
     * Reads the slides of a pptx package in presentation order, prefixing each with a numbered
     * page header, and collects notes about skipped parts.
     */
    public static ExtractedText readPptx(OfficeDocument officePackage) {
        ArrayList names = officePackage.partNames;
        ArrayList slideFiles = new ArrayList<>();
        for (Object element : names) {
            Object candidate;
            Object kept = candidate = element;
            String name = (String) candidate;
            // Slide files are gathered only as a fallback order, taken from part names under
            // ppt/slides/ ending in .xml.
            if (StringsKt.startsWith(name, "ppt/slides/", false) && StringsKt.endsWith(name, ".xml", false)) {
                slideFiles.add(kept);
            }
        }
        // The fallback sort compares strings, so "ppt/slides/slide10.xml" comes before
        // "ppt/slides/slide2.xml".
        List sortedSlides = CollectionsKt.sorted(slideFiles);
        // The presentation's own slide list gives the preferred order; the name resolver lets it
        // find parts inside this package.
        slides.SlidePlan plan = app.docx.reader.XmlQuery.listSlides(new app.export.NameResolver(officePackage, 5), names);
        List order = plan.order;
        boolean empty = order.isEmpty();
        ArrayList planNotes = plan.notes;
        slides.SlidePlan chosen;
        // An empty plan order falls back to the sorted file list, and a note says so.
        if (empty) {
            ArrayList withNote = collections.Lists.plus(planNotes,
                    "\u8ba4\u4e0d\u51fa\u6f14\u793a\u5927\u7eb2\uff0c\u5e7b\u706f\u7247\u6539\u6210\u6309\u6587\u4ef6\u540d\u6392\u4e86");
            chosen = new slides.SlidePlan(withNote, sortedSlides);
        } else {
            chosen = new slides.SlidePlan(planNotes, order);
        }
        List slideOrder = chosen.order;
        // No slides in either order means the package is not a presentation, and it is rejected
        // with IllegalArgumentException.
        if (slideOrder.isEmpty()) {
            throw new IllegalArgumentException("\u8fd9\u4efd\u5305\u91cc\u4e00\u9875\u5e7b\u706f\u7247\u90fd\u6ca1\u6709\uff0c\u5b83\u4e0d\u662f pptx");
        }
        StringBuilder builder = new StringBuilder();
        ArrayList chosenNotes = chosen.notes;
        ArrayList notes = new ArrayList<>(chosenNotes);
        Iterator iterator = slideOrder.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            Object path = iterator.next();
            // Numbers are 1-based positions in the order. A missing part keeps its number unused,
            // so later slides keep their positions.
            int number = index + 1;
            // The index can only go negative after an int overflow, in which case the Kotlin
            // helper throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // A slide path with no readable part is skipped without adding a note.
            byte[] bytes = officePackage.readPart((String) path);
            if (bytes != null) {
                ExtractedText slide = readers.XmlText.extract(bytes, readers.XmlText.SLIDE);
                // Each slide's text follows a header built from the 1-based number, a newline,
                // then the extracted text.
                builder.append("\u7b2c ");
                builder.append(number);
                builder.append(" \u9875\n");
                builder.append(slide.text);
                // Notes from each slide are added in order; duplicates are removed at the end.
                CollectionsKt.addAll(notes, slide.notes);
            }
            index = number;
        }
        speakerNotesCheck: {
            // The speaker-notes note is added once if any part lies under ppt/notesSlides/.
            if (names == null || !names.isEmpty()) {
                Iterator nameIterator = names.iterator();
                do {
                    if (!nameIterator.hasNext()) {
                        break speakerNotesCheck;
                    }
                } while (!StringsKt.startsWith((String) nameIterator.next(), "ppt/notesSlides/", false));
                notes.add("\u6f14\u8bb2\u8005\u5907\u6ce8\u5728\u522b\u7684\u90e8\u4ef6\u91cc\uff0c\u6ca1\u642c");
            }
        }
        // The first master or layout part adds one note, and break stops the search so that the
        // note appears only once.
        if (names == null || !names.isEmpty()) {
            for (String name : (ArrayList<String>) names) {
                if (!StringsKt.startsWith(name, "ppt/slideMasters/", false) && !StringsKt.startsWith(name, "ppt/slideLayouts/", false)) {
                    continue;
                }
                notes.add("\u6bcd\u7248\u4e0e\u7248\u5f0f\u91cc\u7684\u56fa\u5b9a\u6587\u5b57\uff08\u9875\u7709\u3001logo \u4e0a\u7684\u5b57\uff09\u4e0d\u642c");
                break;
            }
        }
        String text = builder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
        // distinct keeps the first occurrence of each note and removes repeats across slides.
        List distinctNotes = CollectionsKt.distinct(notes);
        return new ExtractedText(text, distinctNotes, 1);
    }

    /** Reads the zip central directory, following zip64 records when the classic fields overflow. */
    public static archive.ZipArchive readZipDirectory(app.download.RangeReader slices, long fileLength) {
        // 22 bytes is the smallest end-of-central-directory record, so anything shorter cannot be
        // a zip.
        if (fileLength < 22L) {
            throw new IllegalStateException("\u8fd9\u4efd\u6587\u4ef6\u592a\u5c0f\uff0c\u4e0d\u50cf\u662f\u538b\u7f29\u5305");
        }
        // The record is 22 bytes plus a comment of up to 65535 bytes, so the last 65557 bytes are
        // enough to contain it.
        byte[] tail = slices.readRange(Math.max(0L, fileLength - 65557), fileLength);
        // The search runs backwards from the last place a full record could start, so a record
        // with an empty comment at the very end is found first.
        int position = tail.length - 22;
        Integer found;
        while (true) {
            if (position < 0) {
                found = null;
                break;
            }
            // 0x06054b50: end of central directory signature
            if (readUInt32(position, tail) == 101010256L && readUInt16(position + 20, tail) + (position + 22) == tail.length) {
                found = position;
                break;
            }
            position--;
        }
        // No matching record means the file is not a zip or its end has been cut off.
        if (found == null) {
            throw new IllegalStateException("\u5c3e\u90e8\u627e\u4e0d\u5230\u4e2d\u592e\u76ee\u5f55\u7ed3\u675f\u8bb0\u5f55\uff0c\u5305\u8981\u4e48\u574f\u4e86\u8981\u4e48\u662f\u522b\u7684\u683c\u5f0f");
        }
        int endOffset = found;
        byte[] endRecord = ArraysKt.copyOfRange(tail, endOffset, tail.length);
        // Offsets 10, 12 and 16 hold the total entry count, the directory size and the directory
        // offset.
        long entryCount = readUInt16(10, endRecord);
        long directorySize = readUInt32(12, endRecord);
        long directoryOffset = readUInt32(16, endRecord);
        int commentLength = readUInt16(20, endRecord);
        String comment;
        if (commentLength > 0) {
            int commentStart = endOffset + 22;
            int commentEnd = commentLength + commentStart;
            if (commentEnd <= tail.length) {
                comment = decodeName(ArraysKt.copyOfRange(tail, commentStart, commentEnd), false);
            } else {
                comment = "";
            }
        } else {
            comment = "";
        }
        // A field at its maximum (0xFFFF for the count, 0xFFFFFFFF for size or offset) signals
        // that the true value is stored in zip64 records.
        if (entryCount == 65535L || directorySize == 4294967295L || directoryOffset == 4294967295L) {
            // The absolute position of the record is rebuilt from the file length, the tail length
            // and the offset inside the tail.
            long endPosition = fileLength - tail.length + endOffset;
            // The zip64 locator is the 20 bytes just before the record, so fewer than 20 preceding
            // bytes cannot hold it.
            if (endPosition < 20L) {
                throw new IllegalStateException("\u8fd9\u4e2a\u5305\u7528\u4e86 zip64 \u5374\u6ca1\u6709\u5b9a\u4f4d\u5668\u8bb0\u5f55\uff0c\u8bfb\u4e0d\u4e86");
            }
            byte[] locator = slices.readRange(endPosition - 20, endPosition);
            // 117853008 is the locator signature 0x07064b50.
            if (locator.length < 20 || readUInt32(0, locator) != 117853008L) {
                throw new IllegalStateException("\u8fd9\u4e2a\u5305\u7528\u4e86 zip64 \u5374\u6ca1\u6709\u5b9a\u4f4d\u5668\u8bb0\u5f55\uff0c\u8bfb\u4e0d\u4e86");
            }
            // The locator stores the zip64 record's absolute offset as a 64-bit value at byte 8.
            long recordOffset = readInt64(8, locator);
            byte[] record = slices.readRange(recordOffset, 56 + recordOffset);
            // The zip64 record is 56 bytes and must start with the signature 0x06064b50
            // (101075792).
            if (record.length < 56 || readUInt32(0, record) != 101075792L) {
                throw new IllegalStateException("zip64 \u5b9a\u4f4d\u5668\u6307\u8fc7\u53bb\u7684\u4e0d\u662f zip64 \u8bb0\u5f55");
            }
            // The 64-bit total count, size and offset at bytes 32, 40 and 48 replace all three
            // classic fields, even those that had not overflowed.
            Number recordCount = readInt64(32, record);
            Number recordDirectorySize = readInt64(40, record);
            Number recordDirectoryOffset = readInt64(48, record);
            entryCount = recordCount.longValue();
            directorySize = recordDirectorySize.longValue();
            directoryOffset = recordDirectoryOffset.longValue();
        }
        long directoryEnd = directorySize + directoryOffset;
        // A directory reaching past the end of the file means the archive is incomplete, so it is
        // rejected before reading.
        if (directoryEnd > fileLength) {
            throw new IllegalStateException("\u4e2d\u592e\u76ee\u5f55\u8d85\u51fa\u6587\u4ef6\u957f\u5ea6\uff0c\u5305\u662f\u6b8b\u7684");
        }
        byte[] directory = slices.readRange(directoryOffset, directoryEnd);
        // The list capacity is capped at 100000, so a huge declared count cannot force a huge
        // allocation up front.
        int capacity = (int) RangesKt.coerceAtMost(entryCount, 100000L);
        ArrayList entries = new ArrayList<>(capacity);
        int offset = 0;
        while (true) {
            // Each central header has 46 fixed bytes before its name.
            int nameStart = offset + 46;
            // Parsing stops when a header would not fit, the declared count is reached, or the
            // signature 0x02014b50 (33639248) does not match; the entries read so far are
            // returned.
            if (nameStart <= directory.length && entries.size() < entryCount && readUInt32(offset, directory) == 33639248L) {
                // Offsets 28, 30 and 32 give the name, extra-field and comment lengths that follow
                // the fixed part.
                int nameLength = readUInt16(offset + 28, directory);
                int extraLength = readUInt16(offset + 30, directory);
                int entryCommentLength = readUInt16(offset + 32, directory);
                // The flags are read for bit 0x800, which tells decodeName that the name is UTF-8.
                int flags = readUInt16(offset + 8, directory);
                long compressedSize = readUInt32(offset + 20, directory);
                long uncompressedSize = readUInt32(offset + 24, directory);
                long headerOffset = readUInt32(offset + 42, directory);
                int extraStart = nameLength + nameStart;
                // If the name itself runs past the directory, the loop ends and returns what it
                // already has.
                if (extraStart <= directory.length) {
                    int extraEnd = extraLength + extraStart;
                    // An extra field that runs past the directory is cut at the directory's end
                    // instead of failing.
                    int length = directory.length;
                    if (extraEnd <= length) {
                        length = extraEnd;
                    }
                    byte[] extra = ArraysKt.copyOfRange(directory, extraStart, length);
                    int extraPosition = 0;
                    Long uncompressed64 = null;
                    Long compressed64 = null;
                    Long headerOffset64 = null;
                    while (true) {
                        // Each extra record has a 4-byte header (id, size); the walk stops when
                        // another header would not fit.
                        int dataStart = extraPosition + 4;
                        if (dataStart > extra.length) {
                            break;
                        }
                        int headerId = readUInt16(extraPosition, extra);
                        int dataSize = readUInt16(extraPosition + 2, extra);
                        // header id 1: zip64 extended information
                        if (headerId == 1) {
                            // Zip64 values appear in a fixed order (uncompressed size, compressed
                            // size, local header offset), and each is present only when its
                            // classic field is 0xFFFFFFFF.
                            int dataEnd = dataStart + dataSize;
                            if (dataEnd <= extra.length) {
                                if (uncompressedSize == 4294967295L) {
                                    // extraPosition moves past the 4-byte header and the 8-byte
                                    // size, that is to dataStart + 8; the value itself is read at
                                    // dataStart.
                                    extraPosition += 12;
                                    if (extraPosition <= dataEnd) {
                                        uncompressed64 = readInt64(dataStart, extra);
                                    } else {
                                        extraPosition = dataStart;
                                    }
                                } else {
                                    extraPosition = dataStart;
                                }
                                // The compressed size follows the uncompressed size when that was
                                // present, and otherwise starts at dataStart.
                                if (compressedSize == 4294967295L) {
                                    int next = extraPosition + 8;
                                    if (next <= dataEnd) {
                                        compressed64 = readInt64(extraPosition, extra);
                                        extraPosition = next;
                                    }
                                }
                                // The local header offset comes next in the same sequence; a
                                // record too short for it leaves the classic offset in place.
                                if (headerOffset == 4294967295L && extraPosition + 8 <= dataEnd) {
                                    headerOffset64 = readInt64(extraPosition, extra);
                                }
                            }
                        }
                        // The next record starts after this record's data, whatever was read
                        // above.
                        extraPosition = dataStart + dataSize;
                    }
                    // Bit 11 (0x800) is the language-encoding flag that makes decodeName use
                    // UTF-8.
                    String name = decodeName(ArraysKt.copyOfRange(directory, nameStart, extraStart), (flags & 0x800) != 0);
                    int methodCode = readUInt16(offset + 10, directory);
                    long crc = readUInt32(offset + 16, directory);
                    if (compressed64 != null) {
                        compressedSize = compressed64;
                    }
                    if (uncompressed64 != null) {
                        uncompressedSize = uncompressed64;
                    }
                    // Overflowed fields use the zip64 values when present; otherwise the 32-bit
                    // values stay, even if they equal 0xFFFFFFFF.
                    long localHeaderOffset = headerOffset64 != null ? headerOffset64.longValue() : headerOffset;
                    int dosTime = readUInt16(offset + 12, directory);
                    int dosDate = readUInt16(offset + 14, directory);
                    Calendar instance = Calendar.getInstance();
                    // DOS dates store the year from 1980 in bits 9 to 15, the 1-based month in
                    // bits 5 to 8 and the day in bits 0 to 4. The time stores hours, minutes and
                    // seconds halved; a seconds field of 29 means 58.
                    instance.set((dosDate >>> 9) + 1980, (dosDate >>> 5 & 0xf) - 1, dosDate & 0x1f, dosTime >>> 11,
                            dosTime >>> 5 & 0x3f, (dosTime & 0x1f) * 2);
                    // Field 14 is Calendar.MILLISECOND; clearing it removes the current time's
                    // milliseconds left over from getInstance.
                    instance.set(14, 0);
                    long timeInMillis = instance.getTimeInMillis();
                    // The external attributes sit at byte 38 of the header. offset is moved only
                    // to read them, then set to the next header below.
                    offset += 38;
                    int externalAttributes = (int) readUInt32(offset, directory);
                    entries.add(new archive.ZipEntry(name, methodCode, flags, crc, compressedSize, uncompressedSize,
                            localHeaderOffset, timeInMillis, externalAttributes));
                    // The next header starts after the extra field and the entry comment.
                    offset = extraEnd + entryCommentLength;
                    continue;
                }
            }
            // The archive carries the decoded comment and the entries in directory order.
            return new archive.ZipArchive(comment, entries);
        }
    }

    /**
     * The three abstract methods are the only instance API and are left for subclasses to supply.
     */
    public abstract void reset();

    public abstract boolean matches(Object item);

    public abstract Object resolve(Object item);

    /**
     * Because T is erased, the cast does nothing at run time; the thrown object leaves unchanged,
     * and callers need no throws clause for checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
