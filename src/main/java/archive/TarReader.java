/*
 * Recognizes tar archives and lists them without extracting anything. isTar accepts a 512-byte
 * header only when its checksum matches. read walks the archive one header at a time through a
 * RangeReader, fetching only headers and the data of GNU long-name and pax records, and returns
 * entries that carry the offset of their data, along with notes. Long-name, long-link and pax path
 * values carry across loop passes, apply only to the next regular entry, and are cleared by it.
 * number and text decode the fixed-width header fields.
 */
package archive;

import app.docx.reader.ParsedDocument;
import app.download.RangeReader;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Reads tar archives (ustar, GNU and old v7 headers). */
public final class TarReader {
    private TarReader() {
    }

    /** A tar archive starts with a 512-byte header whose octal checksum field matches its bytes. */
    public static boolean isTar(byte[] header) {
        if (header.length < 512) {
            return false;
        }
        // The checksum field is octal text. Leading spaces and NULs are skipped and digits
        // accumulate. Any other byte, or a space or NUL after a digit, ends the field.
        long stored = 0;
        boolean digits = false;
        for (int i = 148; i < 156; i++) {
            int c = header[i] & 0xff;
            if (c >= '0' && c <= '7') {
                stored = stored * 8 + (c - '0');
                digits = true;
            } else if (digits || (c != ' ' && c != 0)) {
                break;
            }
        }
        // The sum counts the checksum field itself as eight spaces, as the tar format defines.
        long sum = 0;
        for (int i = 0; i < 512; i++) {
            sum += i >= 148 && i < 156 ? ' ' : header[i] & 0xff;
        }
        return digits && stored == sum;
    }

    /**
     * The entries of the tar archive in reader (length bytes): GNU long names and pax paths
     * applied, ustar prefixes joined, "./" dropped; each knows where its data starts. The notes say
     * what was skipped or cut short.
     */
    public static ParsedDocument read(RangeReader reader, long length) {
        ArrayList entries = new ArrayList();
        ArrayList notes = new ArrayList();
        String longName = null;
        String longLink = null;
        long position = 0;
        // Each header needs a full 512-byte block, so a shorter tail ends the listing.
        while (position + 512 <= length) {
            byte[] header = reader.readRange(position, position + 512);
            boolean empty = true;
            for (byte b : header) {
                if (b != 0) {
                    empty = false;
                    break;
                }
            }
            // An all-zero block marks the end of the archive.
            if (empty) {
                break;
            }
            if (!isTar(header)) {
                // A bad first header means the input is not tar at all. A bad header later only
                // cuts the listing short.
                if (entries.isEmpty()) {
                    throw new IllegalStateException("第一块头的校验和不对，这不是 tar 归档");
                }
                notes.add("第 " + (position / 512 + 1) + " 块头坏了，后面的条目没读");
                break;
            }
            long size = number(header, 124, 12);
            char flag = (char) (header[156] & 0xFF);
            long start = position + 512;
            // Data is padded to whole blocks, so a size of 1000 puts the next header 1024 bytes
            // past start.
            position = start + (size + 511) / 512 * 512;
            // A negative size, which a base-256 field can give, or data running past length stops
            // the listing at this entry.
            if (size < 0 || start + size > length) {
                notes.add("「" + text(header, 0, 100) + "」的数据被截断了，从它起没读");
                break;
            }
            // The data of a GNU record holds the name or link of the next entry, read up to its
            // first NUL, and is kept until that entry.
            if (flag == 'L' || flag == 'K') {
                String value = text(reader.readRange(start, start + size), 0, (int) size);
                if (flag == 'L') {
                    longName = value;
                } else {
                    longLink = value;
                }
                continue;
            }
            if (flag == 'x' || flag == 'g') {
                if (flag == 'g') {
                    notes.add("全局 pax 头里的设置没管");
                    continue;
                }
                byte[] pax = reader.readRange(start, start + size);
                // Each pax record has the form "LEN key=value\n", where LEN counts the whole
                // record. For "14 path=a/b.c\n", at is 0 and space is 2, so the record is 14 - 2 -
                // 2 = 10 characters, "path=a/b.c", without the newline. A length that cannot cover
                // its own prefix, or that runs past the data, ends the parse.
                for (int at = 0; at < pax.length; ) {
                    int space = at;
                    while (space < pax.length && pax[space] != ' ') {
                        space++;
                    }
                    Integer parsed = kotlin.text.StringsKt.toIntOrNull(new String(pax, at, space - at, StandardCharsets.US_ASCII));
                    if (parsed == null || parsed <= space + 1 - at || at + parsed > pax.length) {
                        break;
                    }
                    String record = new String(pax, space + 1, at + parsed - space - 2, StandardCharsets.UTF_8);
                    if (record.startsWith("path=")) {
                        longName = record.substring(5);
                    } else if (record.startsWith("linkpath=")) {
                        longLink = record.substring(9);
                    }
                    at += parsed;
                }
                continue;
            }
            String name = text(header, 0, 100);
            // The 155-byte prefix field is joined before the name only when the magic starts with
            // "ustar".
            if (header[257] == 'u' && header[258] == 's' && header[259] == 't' && header[260] == 'a' && header[261] == 'r') {
                String prefix = text(header, 345, 155);
                if (!prefix.isEmpty()) {
                    name = prefix + "/" + name;
                }
            }
            if (longName != null) {
                name = longName;
            }
            // Pending long values are cleared here so they apply to this entry only.
            String link = longLink != null ? longLink : text(header, 157, 100);
            longName = null;
            longLink = null;
            // "././a" becomes "a". The archive's own root entry, "." or "./", is dropped.
            while (name.startsWith("./")) {
                name = name.substring(2);
            }
            if (name.isEmpty() || name.equals(".")) {
                continue;
            }
            ValueReader kind = ValueReader.of(flag);
            // A trailing slash marks a directory even under another flag, and directories are
            // listed with size 0. The modification time is turned from seconds into milliseconds.
            boolean directory = kind == ValueReader.Directory || name.endsWith("/");
            entries.add(new FileSystemEntry(name, directory ? 0 : size, directory, kind, flag, link,
                    number(header, 136, 12) * 1000, start));
        }
        return new ParsedDocument(entries, notes);
    }

    /** A numeric header field: octal text, or base-256 when its first byte has the top bit set. */
    private static long number(byte[] header, int offset, int length) {
        long value = 0;
        // In base-256, the remaining bytes are read big-endian and the low bits of the flag byte
        // are ignored.
        if ((header[offset] & 0x80) != 0) {
            for (int i = offset + 1; i < offset + length; i++) {
                value = value << 8 | header[i] & 0xFF;
            }
            return value;
        }
        // Leading spaces are skipped. A NUL, a space after a nonzero digit, or any other non-octal
        // byte ends the number, so "0000644\0" gives 420.
        for (int i = offset; i < offset + length; i++) {
            int c = header[i] & 0xFF;
            if (c >= '0' && c <= '7') {
                value = value * 8 + (c - '0');
            } else if (c != ' ' || value != 0) {
                break;
            }
        }
        return value;
    }

    /** A NUL-terminated UTF-8 header text. */
    private static String text(byte[] bytes, int offset, int length) {
        int end = offset;
        // Stops at the first NUL, the end of the field or the end of the array, whichever comes
        // first.
        while (end < offset + length && end < bytes.length && bytes[end] != 0) {
            end++;
        }
        return new String(bytes, offset, end - offset, StandardCharsets.UTF_8);
    }
}
