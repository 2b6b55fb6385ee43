package app.document;

import app.tools.Parsing;
import app.transform.IfdEntry;

import exif.ExifParser;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Little helpers of the image codecs: TIFF directory reading, little-endian TIFF/BMP writing,
 * flattening alpha onto white, and the trim-range check of the settings screen.
 */
public final class BackIconCache {
    private BackIconCache() {
    }

    public static int readShort(byte[] bytes, int offset, boolean littleEndian) {
        return ExifParser.readUnsignedShort(bytes, offset, !littleEndian);
    }

    /** Unsigned. */
    public static long readInt(byte[] bytes, int offset, boolean littleEndian) {
        return ExifParser.readInt(bytes, offset, !littleEndian) & 0xFFFFFFFFL;
    }

    /** The first value of tag, or fallback when the file does not have the tag. */
    public static int tagValue(byte[] bytes, HashMap tags, boolean littleEndian, int tag, int fallback) {
        int[] values = tagValues(bytes, tags, littleEndian, tag);
        return values == null || values.length == 0 ? fallback : values[0];
    }

    /**
     * All values of a BYTE, SHORT or LONG tag, or null when the file does not have the tag. Values
     * that fit in four bytes sit in the entry itself, longer ones at the offset it holds.
     */
    public static int[] tagValues(byte[] bytes, HashMap tags, boolean littleEndian, int tag) {
        IfdEntry entry = (IfdEntry) tags.get(tag);
        if (entry == null) {
            return null;
        }
        int size = entry.type == 1 ? 1 : entry.type == 3 ? 2 : entry.type == 4 ? 4 : 0;
        if (size == 0) {
            throw new IllegalArgumentException("TIFF 标签 " + tag + " 的类型 " + entry.type + " 读不了");
        }
        long length = (long) entry.count * size;
        long start = length <= 4 ? entry.valueOffset : readInt(bytes, entry.valueOffset, littleEndian);
        if (entry.count < 0 || start + length > bytes.length) {
            throw new IllegalArgumentException("TIFF 标签 " + tag + " 的值越界");
        }
        int[] values = new int[entry.count];
        for (int i = 0; i < values.length; i++) {
            int at = (int) start + i * size;
            values[i] = size == 1 ? bytes[at] & 0xFF : size == 2 ? readShort(bytes, at, littleEndian) : (int) readInt(bytes, at, littleEndian);
        }
        return values;
    }

    public static void writeShort(ByteArrayOutputStream stream, int value) {
        stream.write(value & 0xFF);
        stream.write(value >>> 8 & 0xFF);
    }

    public static void writeInt(ByteArrayOutputStream stream, int value) {
        writeShort(stream, value);
        writeShort(stream, value >>> 16);
    }

    /** One 12-byte directory entry; a SHORT value lands in the low bytes of the value field. */
    public static void writeTag(ByteArrayOutputStream stream, int tag, int type, int count, int value) {
        writeShort(stream, tag);
        writeShort(stream, type);
        writeInt(stream, count);
        writeInt(stream, value);
    }

    public static void writeShortTag(ByteArrayOutputStream stream, int tag, int value) {
        writeTag(stream, tag, 3, 1, value);
    }

    /** A colour channel of a pixel with this alpha, composited over white. */
    public static int flattenChannel(int alpha, int channel) {
        return (channel * alpha + 255 * (255 - alpha) + 127) / 255;
    }

    /** Compose text-range packing: start in the high, end in the low 32 bits. */
    public static long packRange(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }

    /** Compose constraints packed as four 16-bit sizes (0xFFFF = unbounded); no layout reads them back here. */
    public static long createConstraints(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return ((long) Math.min(minWidth, 0xFFFF) << 48) | ((long) Math.min(maxWidth, 0xFFFF) << 32)
                | ((long) Math.min(minHeight, 0xFFFF) << 16) | Math.min(maxHeight, 0xFFFF);
    }

    /** The largest other dimension Compose constraints can hold beside this size. */
    public static int maxSizeFor(int size) {
        return size < 0x1FFF ? 0x3FFFF : size < 0x7FFF ? 0xFFFF : size < 0xFFFF ? 0x7FFF : 0x1FFF;
    }

    /** Compose Color.modulate for an sRGB colour (argb << 32): alpha scaled by the factor. */
    public static long modulate(float alpha, long color) {
        if (Float.isNaN(alpha) || alpha >= 1.0f || (color & 0x3F) != 0) {
            return color;
        }
        long scaled = Math.round(((color >>> 56) & 0xFF) * Math.max(alpha, 0.0f));
        return (color & 0x00FFFFFFFFFFFFFFL) | (scaled << 56);
    }

    /** A text field's selection handle: the stand-in draws no handles. */
    public static void drawHandle(flow.SelectionCallback position, boolean isStartHandle, app.text.style.ElementAccessor direction,
            boolean handlesCrossed, long minTouchTargetSize, Object modifier, app.compose.UiComposer composer, int changed) {
    }
}
