package app.office;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes an office package: parts given as name/text pairs, all stamped with one time so the same
 * content gives the same bytes. A part called "mimetype" is stored uncompressed, as ODF and EPUB
 * require of their first entry.
 */
final class OfficeZip {
    private OfficeZip() {
    }

    static byte[] write(long modified, String... parts) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (int i = 0; i + 1 < parts.length; i += 2) {
                byte[] data = parts[i + 1].getBytes(StandardCharsets.UTF_8);
                ZipEntry entry = new ZipEntry(parts[i]);
                entry.setTime(modified);
                if (parts[i].equals("mimetype")) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    entry.setMethod(ZipEntry.STORED);
                    entry.setSize(data.length);
                    entry.setCrc(crc.getValue());
                }
                zip.putNextEntry(entry);
                zip.write(data);
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bytes.toByteArray();
    }

    /** Text for an XML element or attribute value. */
    static String xml(String text) {
        return app.markup.HtmlEscaper.escape(text, true);
    }

    /** An ISO 8601 UTC time, as package metadata writes it. */
    static String isoTime(long modified) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.ROOT);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(modified));
    }
}
