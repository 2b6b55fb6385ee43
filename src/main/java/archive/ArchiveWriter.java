package archive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import pdf.pages.RangeSplitStream;

/** Writes ZIP, tar and gzip files. */
public final class ArchiveWriter {
    private ArchiveWriter() {
    }

    /**
     * Writes entries as a ZIP file with UTF-8 names: already-compressed formats (by extension) and
     * folders are stored, the rest deflated. Each local header is patched with the CRC and sizes
     * once its data is written. Archives beyond limits (no ZIP64) are refused.
     */
    public static void writeZip(List entries, SeekableOutput sink, Limits limits) throws IOException {
        if (entries.size() > limits.entryCountLimit) {
            throw new IllegalArgumentException("一个 ZIP 最多装 " + limits.entryCountLimit + " 个文件");
        }
        RangeSplitStream counted = new RangeSplitStream(sink);
        OutputStream out = new SinkOutputStream(counted);
        ByteArrayOutputStream central = new ByteArrayOutputStream();
        for (Object item : entries) {
            ContentEntry entry = (ContentEntry) item;
            String name = entry.directory && !entry.name.endsWith("/") ? entry.name + "/" : entry.name;
            byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
            int dot = name.lastIndexOf('.');
            boolean stored = entry.directory || dot >= 0 && ContentEntry.storedExtensions.contains(name.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
            int method = stored ? 0 : 8;
            int[] dos = dosTime(entry.lastModified);
            long offset = counted.getPosition();
            if (offset > limits.sizeLimit) {
                throw new IllegalArgumentException("打包结果超过 ZIP 的 4 GB 上限");
            }
            byte[] header = localHeader(method, dos, 0, 0, 0, nameBytes);
            out.write(header);
            CRC32 crc = new CRC32();
            long size = 0;
            long start = counted.getPosition();
            if (!entry.directory) {
                Deflater deflater = stored ? null : new Deflater(Deflater.DEFAULT_COMPRESSION, true);
                OutputStream data = stored ? out : new DeflaterOutputStream(new NonClosing(out), deflater, 65536);
                try (InputStream in = (InputStream) entry.source.a()) {
                    byte[] buffer = new byte[65536];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        crc.update(buffer, 0, n);
                        data.write(buffer, 0, n);
                        size += n;
                    }
                } catch (IOException | RuntimeException e) {
                    if (deflater != null) {
                        deflater.end();
                    }
                    throw e;
                }
                if (deflater != null) {
                    data.close();
                    deflater.end();
                }
            }
            long end = counted.getPosition();
            long compressed = end - start;
            if (size > limits.sizeLimit || compressed > limits.sizeLimit) {
                throw new IllegalArgumentException("「" + name + "」超过 ZIP 的 4 GB 上限");
            }
            counted.seek(offset);
            out.write(localHeader(method, dos, crc.getValue(), compressed, size, nameBytes));
            counted.seek(end);
            writeCentral(central, method, dos, crc.getValue(), compressed, size, nameBytes, entry.directory, offset);
        }
        long centralStart = counted.getPosition();
        if (centralStart > limits.sizeLimit) {
            throw new IllegalArgumentException("打包结果超过 ZIP 的 4 GB 上限");
        }
        central.writeTo(out);
        ByteArrayOutputStream tail = new ByteArrayOutputStream();
        le(tail, 0x06054b50L, 4);
        le(tail, 0, 4);
        le(tail, entries.size(), 2);
        le(tail, entries.size(), 2);
        le(tail, central.size(), 4);
        le(tail, centralStart, 4);
        le(tail, 0, 2);
        tail.writeTo(out);
    }

    private static byte[] localHeader(int method, int[] dos, long crc, long compressed, long size, byte[] name) {
        ByteArrayOutputStream header = new ByteArrayOutputStream(30 + name.length);
        le(header, 0x04034b50L, 4);
        le(header, 20, 2);
        le(header, 0x0800, 2);
        le(header, method, 2);
        le(header, dos[0], 2);
        le(header, dos[1], 2);
        le(header, crc, 4);
        le(header, compressed, 4);
        le(header, size, 4);
        le(header, name.length, 2);
        le(header, 0, 2);
        header.write(name, 0, name.length);
        return header.toByteArray();
    }

    private static void writeCentral(ByteArrayOutputStream central, int method, int[] dos, long crc, long compressed, long size,
            byte[] name, boolean directory, long offset) {
        le(central, 0x02014b50L, 4);
        le(central, 20, 2);
        le(central, 20, 2);
        le(central, 0x0800, 2);
        le(central, method, 2);
        le(central, dos[0], 2);
        le(central, dos[1], 2);
        le(central, crc, 4);
        le(central, compressed, 4);
        le(central, size, 4);
        le(central, name.length, 2);
        le(central, 0, 2);
        le(central, 0, 2);
        le(central, 0, 2);
        le(central, 0, 2);
        le(central, directory ? 0x10 : 0, 4);
        le(central, offset, 4);
        central.write(name, 0, name.length);
    }

    /** MS-DOS time and date words for a time in milliseconds, clamped to 1980. */
    private static int[] dosTime(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int year = calendar.get(Calendar.YEAR);
        if (year < 1980) {
            return new int[]{0, (1 << 5) | 1};
        }
        int time = calendar.get(Calendar.HOUR_OF_DAY) << 11 | calendar.get(Calendar.MINUTE) << 5 | calendar.get(Calendar.SECOND) / 2;
        int date = (year - 1980) << 9 | (calendar.get(Calendar.MONTH) + 1) << 5 | calendar.get(Calendar.DAY_OF_MONTH);
        return new int[]{time, date};
    }

    private static void le(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((int) (value >>> (8 * i)) & 0xFF);
        }
    }

    /**
     * Writes entries as a POSIX ustar archive; names beyond 100 bytes use a GNU long-name record.
     * An entry's compressedSize carries its modification time in milliseconds.
     */
    public static void writeTar(List entries, OutputStream out) throws IOException {
        byte[] buffer = new byte[65536];
        for (Object item : entries) {
            EntryHeader entry = (EntryHeader) item;
            byte[] name = entry.name.getBytes(StandardCharsets.UTF_8);
            if (name.length > 100) {
                out.write(tarHeader("././@LongLink".getBytes(StandardCharsets.US_ASCII), name.length + 1, 0, 'L'));
                out.write(name);
                out.write(new byte[512 - name.length % 512]);
                name = java.util.Arrays.copyOf(name, 100);
            }
            out.write(tarHeader(name, entry.size, entry.compressedSize / 1000, '0'));
            long written = 0;
            try (InputStream in = (InputStream) entry.source.a()) {
                for (int n; written < entry.size && (n = in.read(buffer, 0, (int) Math.min(buffer.length, entry.size - written))) > 0; ) {
                    out.write(buffer, 0, n);
                    written += n;
                }
            }
            if (written != entry.size) {
                throw new IOException("「" + entry.name + "」读到的长度和登记的不一样，文件可能正在被改");
            }
            int pad = (int) (-entry.size & 511);
            out.write(new byte[pad]);
        }
        out.write(new byte[1024]);
        out.flush();
    }

    private static byte[] tarHeader(byte[] name, long size, long mtimeSeconds, char type) {
        byte[] header = new byte[512];
        System.arraycopy(name, 0, header, 0, Math.min(100, name.length));
        octal(header, 100, 8, 0644);
        octal(header, 108, 8, 0);
        octal(header, 116, 8, 0);
        octal(header, 124, 12, size);
        octal(header, 136, 12, Math.max(0, mtimeSeconds));
        java.util.Arrays.fill(header, 148, 156, (byte) ' ');
        header[156] = (byte) type;
        System.arraycopy("ustar\u000000".getBytes(StandardCharsets.US_ASCII), 0, header, 257, 8);
        long sum = 0;
        for (byte b : header) {
            sum += b & 0xFF;
        }
        octal(header, 148, 7, sum);
        return header;
    }

    /** Writes value as zero-padded octal digits followed by a NUL into width bytes. */
    private static void octal(byte[] header, int offset, int width, long value) {
        String digits = Long.toOctalString(value);
        if (digits.length() > width - 1) {
            throw new IllegalArgumentException("tar 头放不下 " + value);
        }
        String padded = "0".repeat(width - 1 - digits.length()) + digits;
        System.arraycopy(padded.getBytes(StandardCharsets.US_ASCII), 0, header, offset, width - 1);
        header[offset + width - 1] = 0;
    }

    /** Gzips in to out, recording name (the uncompressed file's name) in the header. */
    public static void copyStream(InputStream in, OutputStream out, String name) throws IOException {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        header.write(new byte[]{0x1f, (byte) 0x8b, 8, 8, 0, 0, 0, 0, 0, (byte) 0xff});
        byte[] nameBytes = name.getBytes(StandardCharsets.ISO_8859_1);
        header.write(nameBytes, 0, nameBytes.length);
        header.write(0);
        header.writeTo(out);
        CRC32 crc = new CRC32();
        long size = 0;
        Deflater deflater = new Deflater(Deflater.DEFAULT_COMPRESSION, true);
        DeflaterOutputStream data = new DeflaterOutputStream(new NonClosing(out), deflater, 65536);
        byte[] buffer = new byte[65536];
        for (int n; (n = in.read(buffer)) > 0; ) {
            crc.update(buffer, 0, n);
            data.write(buffer, 0, n);
            size += n;
        }
        data.close();
        deflater.end();
        ByteArrayOutputStream trailer = new ByteArrayOutputStream(8);
        le(trailer, crc.getValue(), 4);
        le(trailer, size, 4);
        trailer.writeTo(out);
        out.flush();
    }

    /** Lets a compressor finish its stream without closing the one underneath. */
    private static final class NonClosing extends java.io.FilterOutputStream {
        NonClosing(OutputStream out) {
            super(out);
        }

        @Override
        public void write(byte[] bytes, int offset, int length) throws IOException {
            out.write(bytes, offset, length);
        }

        @Override
        public void close() throws IOException {
            flush();
        }
    }
}
