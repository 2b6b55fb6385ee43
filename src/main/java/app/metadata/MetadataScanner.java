/*
 * Splits JPEG, PNG and WebP bytes into MetadataSegment records by walking their markers or chunks,
 * flagging the metadata-only ones as removable and copying their payloads. analyze turns those
 * payloads into NameValuePair fields, clean copies the bytes again while skipping removable
 * records, and cleanImage runs segments, analyze and clean in that order on a WorkItem, then
 * writes a temp file with notes. clean depends on the offsets and sizes recorded here, so any
 * change to how segments are cut changes the output bytes.
 */
package app.metadata;

import app.core.NameValuePair;
import app.download.DownloadConfig;
import app.download.WorkItem;
import app.export.DocumentExporter;
import app.export.EngineOutput;
import exif.ExifParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import kotlin.io.FilesKt;

/**
 * Finds the metadata blocks of JPEG, PNG and WebP files (EXIF, XMP, IPTC, comments, text chunks),
 * reads what they say, and writes the file again without them. Colour profiles, image data and
 * everything a decoder needs stay.
 */
public final class MetadataScanner {
    private MetadataScanner() {
    }

    /** The blocks of file, in order; empty when it is not a JPEG, PNG or WebP. */
    public static List readSegments(File file) {
        // The whole file is read into memory; an IOException leaves as UncheckedIOException.
        try {
            return segments(Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static List segments(byte[] bytes) {
        ArrayList list = new ArrayList();
        int length = bytes.length;
        // A JPEG must open with the FF D8 start marker; the walk then expects each segment to
        // begin with FF and needs 4 bytes for marker plus length.
        if (length >= 4 && (bytes[0] & 0xFF) == 0xFF && (bytes[1] & 0xFF) == 0xD8) {
            int position = 2;
            while (position + 4 <= length && (bytes[position] & 0xFF) == 0xFF) {
                int marker = bytes[position + 1] & 0xFF;
                // An FF after FF is a fill byte; the walk moves one byte and the fill byte goes
                // into no segment, so clean drops it.
                if (marker == 0xFF) {
                    position++;
                    continue;
                }
                // EOI (D9) or start of scan (DA) ends the walk: everything from here to the file
                // end becomes one kept segment.
                if (marker == 0xD9 || marker == 0xDA) {
                    list.add(new MetadataSegment("JPEG", "图像数据", position, length - position, false, null));
                    return list;
                }
                // Restart markers D0–D7 and TEM (01) carry no length field, so they take just
                // their 2 bytes and are not recorded.
                if (marker >= 0xD0 && marker <= 0xD7 || marker == 0x01) {
                    position += 2;
                    continue;
                }
                // The length field counts itself but not the marker: FF E1 00 10 gives size 2 + 16
                // = 18, and the payload runs from position + 4 to position + 18, 14 bytes.
                int size = 2 + u16be(bytes, position + 2);
                // A segment claiming more bytes than remain stops the walk; the tail record below
                // then covers from its start.
                if (position + size > length) {
                    break;
                }
                // APP1 (EXIF or XMP), APP13 (IPTC), comments, APP3–APP12 and APP15 are removable;
                // APP0, APP2 (where ICC profiles live) and APP14 stay.
                boolean metadata = marker == 0xE1 || marker == 0xED || marker == 0xFE || marker >= 0xE3 && marker <= 0xEC || marker == 0xEF;
                byte[] data = metadata ? java.util.Arrays.copyOfRange(bytes, position + 4, position + size) : null;
                list.add(new MetadataSegment("JPEG", jpegName(marker, data), position, size, metadata, data));
                position += size;
            }
            // Reached when no scan or EOI was met: a non-FF byte, fewer than 4 bytes left, or a
            // truncated segment; the rest is kept as one record, which can have size 0.
            list.add(new MetadataSegment("JPEG", "残缺的尾部", position, length - position, false, null));
        } else if (length >= 8 && (bytes[0] & 0xFF) == 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            list.add(new MetadataSegment("PNG", "文件头", 0, 8, false, null));
            int position = 8;
            // Each chunk has 12 bytes besides its data: 4 for length, 4 for type, 4 for CRC.
            while (position + 12 <= length) {
                long dataLength = u32be(bytes, position);
                String type = new String(bytes, position + 4, 4, StandardCharsets.ISO_8859_1);
                // u32be returns a long up to 2^32 − 1; checking it against the bytes left keeps
                // the int casts below within the array.
                if (dataLength > length - position - 12) {
                    break;
                }
                int size = (int) dataLength + 12;
                // Text chunks, eXIf and tIME are removable; any other chunk type, iCCP included,
                // is kept byte for byte.
                boolean metadata = type.equals("tEXt") || type.equals("zTXt") || type.equals("iTXt") || type.equals("eXIf") || type.equals("tIME");
                byte[] data = metadata ? java.util.Arrays.copyOfRange(bytes, position + 8, position + 8 + (int) dataLength) : null;
                list.add(new MetadataSegment("PNG", type, position, size, metadata, data));
                position += size;
                // Bytes after IEND are left to the tail record below, which clean writes back.
                if (type.equals("IEND")) {
                    break;
                }
            }
            if (position < length) {
                list.add(new MetadataSegment("PNG", "尾部", position, length - position, false, null));
            }
        } else if (length >= 12 && startsWith(bytes, 0, "RIFF") && startsWith(bytes, 8, "WEBP")) {
            list.add(new MetadataSegment("WebP", "RIFF 头", 0, 12, false, null));
            int position = 12;
            while (position + 8 <= length) {
                String type = new String(bytes, position, 4, StandardCharsets.ISO_8859_1);
                // RIFF sizes are little-endian, unlike JPEG and PNG lengths.
                long dataLength = u32le(bytes, position + 4);
                if (dataLength > length - position - 8) {
                    break;
                }
                // RIFF pads odd data to even length: dataLength 7 gives 8 + 7 + 1 = 16, capped at
                // the bytes left when the pad byte is missing.
                int size = 8 + (int) dataLength + (int) (dataLength & 1);
                size = Math.min(size, length - position);
                boolean metadata = type.equals("EXIF") || type.equals("XMP ");
                byte[] data = metadata ? java.util.Arrays.copyOfRange(bytes, position + 8, position + 8 + (int) dataLength) : null;
                // Chunk types are four characters, so trim turns "XMP " into "XMP" and "VP8 " into
                // "VP8".
                list.add(new MetadataSegment("WebP", type.trim(), position, size, metadata, data));
                position += size;
            }
        }
        return list;
    }

    private static String jpegName(int marker, byte[] data) {
        // APP1 is named by its payload prefix; it always has a payload because every APP1 is
        // removable.
        if (marker == 0xE1 && data != null) {
            return startsWith(data, 0, "Exif") ? "EXIF" : startsWith(data, 0, "http://ns.adobe.com/xap") ? "XMP" : "APP1";
        }
        if (marker == 0xED) {
            return "IPTC";
        }
        if (marker == 0xFE) {
            return "注释";
        }
        // Other APP markers get their number, 0xE5 gives "APP5"; non-APP markers get hex, 0xDB
        // gives "FFDB".
        return marker >= 0xE0 && marker <= 0xEF ? "APP" + (marker - 0xE0) : String.format("FF%02X", marker);
    }

    /** The fields the metadata blocks say, in file order. */
    public static MetadataReport analyze(List segments) {
        ArrayList fields = new ArrayList();
        // The format comes from the first record, and is null for an empty list.
        String format = segments.isEmpty() ? null : ((MetadataSegment) segments.get(0)).format;
        for (Object item : segments) {
            MetadataSegment segment = (MetadataSegment) item;
            byte[] data = segment.data;
            if (!segment.removable || data == null) {
                continue;
            }
            switch (segment.name) {
                case "EXIF":
                case "eXIf":
                    // In JPEG the EXIF payload starts with "Exif" and two zero bytes, which are
                    // skipped; PNG eXIf data is parsed from offset 0. Math.min keeps a 4- or
                    // 5-byte payload from giving a start past its end.
                    int start = startsWith(data, 0, "Exif") ? 6 : 0;
                    for (Object entry : ExifParser.parseExif(java.util.Arrays.copyOfRange(data, Math.min(start, data.length), data.length))) {
                        fields.add(new NameValuePair(((U1.h_2) entry).b, ((U1.h_2) entry).i));
                    }
                    break;
                case "注释":
                    fields.add(new NameValuePair("注释", new String(data, StandardCharsets.UTF_8).trim()));
                    break;
                case "tEXt":
                case "iTXt": {
                    // The keyword ends at the first zero byte; zero > 0 skips chunks with no
                    // terminator or an empty keyword.
                    int zero = indexOf(data, 0);
                    if (zero > 0) {
                        String text;
                        if (segment.name.equals("tEXt")) {
                            text = new String(data, zero + 1, data.length - zero - 1, StandardCharsets.ISO_8859_1);
                        } else {
                            // iTXt is keyword, zero, compression flag, method, language, zero,
                            // translated keyword, zero, text; zero + 3 starts after flag and
                            // method. A nonzero flag or missing terminators give the compressed
                            // placeholder.
                            int language = indexOf(data, zero + 3);
                            int translated = language < 0 ? -1 : indexOf(data, language + 1);
                            text = translated < 0 || zero + 1 >= data.length || data[zero + 1] != 0 ? "（压缩的文字）"
                                    : new String(data, translated + 1, data.length - translated - 1, StandardCharsets.UTF_8);
                        }
                        fields.add(new NameValuePair(new String(data, 0, zero, StandardCharsets.ISO_8859_1), text.trim()));
                    }
                    break;
                }
                case "tIME":
                    if (data.length >= 7) {
                        // tIME is a 2-byte big-endian year then month, day, hour, minute and
                        // second, one byte each: 7 bytes in all.
                        fields.add(new NameValuePair("修改时间", String.format("%04d-%02d-%02d %02d:%02d:%02d", u16be(data, 0),
                                data[2] & 0xFF, data[3] & 0xFF, data[4] & 0xFF, data[5] & 0xFF, data[6] & 0xFF)));
                    }
                    break;
                default:
                    // XMP, IPTC, other APPn and any other payload are listed by size only, e.g. a
                    // 1200-byte block gives "1200 字节".
                    fields.add(new NameValuePair(segment.name, data.length + " 字节"));
            }
        }
        return new MetadataReport(format, fields, segments);
    }

    /**
     * bytes without the removable blocks of report. A WebP keeps its extended header with the EXIF
     * and XMP flags cleared and its RIFF size fixed.
     */
    public static byte[] clean(byte[] bytes, MetadataReport report) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length);
        // Bytes before the first record are copied as is; for JPEG the first record starts at 2,
        // which keeps the FF D8 marker.
        int end = report.segments.isEmpty() ? 0 : ((MetadataSegment) report.segments.get(0)).offset;
        out.write(bytes, 0, end);
        for (Object item : report.segments) {
            MetadataSegment segment = (MetadataSegment) item;
            if (!segment.removable) {
                out.write(bytes, segment.offset, segment.size);
            }
            // end follows the last record whether kept or not, so only the bytes after it are left
            // for the step below.
            end = segment.offset + segment.size;
        }
        // Only WebP can leave bytes after its last record, when a chunk claims more than remains;
        // JPEG and PNG walks already end with a record reaching the file end.
        if (end < bytes.length && "WebP".equals(report.format)) {
            out.write(bytes, end, bytes.length - end);
        }
        byte[] cleaned = out.toByteArray();
        if ("WebP".equals(report.format)) {
            // The RIFF size is the file length minus 8, written little-endian at offset 4: a
            // 1000-byte result writes 992 as E0 03 00 00.
            int size = cleaned.length - 8;
            for (int i = 0; i < 4; i++) {
                cleaned[4 + i] = (byte) (size >> 8 * i);
            }
            if (cleaned.length > 20 && startsWith(cleaned, 12, "VP8X")) {
                // The VP8X flags byte sits at 20; clearing 0x0C drops the EXIF (0x08) and XMP
                // (0x04) flags, since those chunks are gone.
                cleaned[20] &= ~0x0C;
            }
        }
        return cleaned;
    }

    /** CleanMetadata: the item written again without its metadata blocks, image data untouched. */
    public static EngineOutput cleanImage(WorkItem item, DownloadConfig outputs) {
        byte[] bytes = DocumentExporter.readBytes(item);
        List segments = segments(bytes);
        if (segments.isEmpty()) {
            // Both checks throw before anything is written, so an unsupported or already clean
            // file yields no output.
            throw new IllegalArgumentException("清元数据只认 JPEG、PNG 和 WebP，这份不是这三种");
        }
        MetadataReport report = analyze(segments);
        ArrayList removable = report.removableSegments();
        if (removable.isEmpty()) {
            throw new IllegalArgumentException("这张图里没有可清的元数据（EXIF、XMP、注释、文字块都没有），原样不动");
        }
        byte[] cleaned = clean(bytes, report);
        // JPEG becomes "jpg"; PNG and WebP are lowercased to "png" and "webp".
        String extension = report.format.equals("JPEG") ? "jpg" : report.format.toLowerCase(java.util.Locale.ROOT);
        File file = outputs.createTempFile(extension);
        FilesKt.writeBytes(file, cleaned);
        // Names are kept once each in first-seen order, so two EXIF blocks and one XMP list as
        // "EXIF、XMP" while the count says 3.
        java.util.LinkedHashSet names = new java.util.LinkedHashSet();
        for (Object segment : removable) {
            names.add(((MetadataSegment) segment).name);
        }
        ArrayList notes = new ArrayList();
        notes.add("清掉 " + removable.size() + " 段（" + String.join("、", names) + "）· 小了 " + app.util.Formats.size(bytes.length - cleaned.length));
        for (Object field : report.fields) {
            NameValuePair pair = (NameValuePair) field;
            // Only a 方向 field whose value does not start with "1" adds the warning; fields here
            // come from analyze, so the value is as parsed.
            if ("方向".equals(pair.first) && !String.valueOf(pair.second).startsWith("1")) {
                notes.add("EXIF 里的方向（" + pair.second + "）也去掉了，有的看图软件会显示成没转正的样子");
            }
        }
        notes.add("画面数据没重新编码");
        return DocumentExporter.buildOutput(item, "去元数据", extension, file, notes);
    }

    private static boolean startsWith(byte[] bytes, int offset, String text) {
        if (bytes.length < offset + text.length()) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            // Each byte is compared with a char, so only ASCII text matches as expected.
            if (bytes[offset + i] != text.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static int indexOf(byte[] bytes, int from) {
        // Returns the first zero byte at or after from, or -1; a from at or past the end also
        // gives -1.
        for (int i = from; i < bytes.length; i++) {
            if (bytes[i] == 0) {
                return i;
            }
        }
        return -1;
    }

    private static int u16be(byte[] bytes, int at) {
        return (bytes[at] & 0xFF) << 8 | bytes[at + 1] & 0xFF;
    }

    private static long u32be(byte[] bytes, int at) {
        return (long) u16be(bytes, at) << 16 | u16be(bytes, at + 2);
    }

    private static long u32le(byte[] bytes, int at) {
        return (bytes[at] & 0xFFL) | (bytes[at + 1] & 0xFFL) << 8 | (bytes[at + 2] & 0xFFL) << 16 | (bytes[at + 3] & 0xFFL) << 24;
    }
}
