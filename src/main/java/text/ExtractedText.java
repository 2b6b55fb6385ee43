package text;

import java.util.List;

/**
 * The plain text of an office document and the notes on what did not come across as text. The
 * last constructor argument is the readers' constant 1, kept for their call shape.
 */
public final class ExtractedText {
    public final String text;
    public final List notes;

    public ExtractedText(String text, List notes, int unused) {
        this.text = text;
        this.notes = notes;
    }
}
