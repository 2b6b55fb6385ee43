package app.format;

/**
 * Text read from bytes: the encoding used, whether a byte order mark was skipped, and how many
 * malformed byte sequences became U+FFFD.
 */
public final class DecodedText {
    public final String text;
    public final TextEncoding encoding;
    public final boolean hasBom;
    public final int errors;

    public DecodedText(String text, TextEncoding encoding, boolean hasBom, int errors) {
        this.text = text;
        this.encoding = encoding;
        this.hasBom = hasBom;
        this.errors = errors;
    }
}
