package app.zip;

import java.util.List;

/**
 * The bytes of a written ZIP package (EPUB, DOCX, XLSX) with the notes gathered while writing it.
 */
public final class ZipResult {
    public final byte[] bytes;
    public final List notes;

    public ZipResult(byte[] bytes, List notes) {
        this.bytes = bytes;
        this.notes = notes;
    }
}
