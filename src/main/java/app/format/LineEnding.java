/*
 * Three line break styles, each pairing a label to show with the characters written at every
 * break.
 */
package app.format;

import java.util.List;

/** Line break styles; sequence is the break itself. */
public enum LineEnding {
    Lf("LF（Unix/安卓）", "\n"),
    Crlf("CRLF（Windows）", "\r\n"),
    Cr("CR（老式 Mac）", "\r");

    public static final b2.a_2 entries = new b2.a_2(values());
    /**
     * Same list object as entries, under a second name.
     */
    public static final List ALL = entries;

    public final String label;
    public final String sequence;

    LineEnding(String label, String sequence) {
        this.label = label;
        this.sequence = sequence;
    }
}
