package app.convert;

import java.util.List;

/** Page size for ImagesToPdf and TextToPdf. */
public enum PaperSize {
    A4("A4"),
    A5("A5"),
    Letter("Letter");

    public static final List ALL = new b2.a_2<>(values());

    public final String label;

    PaperSize(String label) {
        this.label = label;
    }
}
