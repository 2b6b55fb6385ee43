/*
 * A parse failure, thrown as an IllegalArgumentException whose message is built from a line number
 * and a detail text.
 */
package app.format;

public final class SubtitleParseException extends IllegalArgumentException {
    public SubtitleParseException(int lineNumber, String detail) {
        super("" + lineNumber + "" + detail);
    }
}
