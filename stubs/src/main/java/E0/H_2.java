// Stand-in for androidx.compose.ui.text.TextLayoutResult under its R8 name (the members text selection reads; compile-level, no text layout here).
package E0;

public abstract class H_2 {
    public Paragraphs b;

    public abstract long k(int offset);

    public abstract int e(int offset);

    public abstract int h(int line);

    public abstract int d(int line, boolean visibleEnd);

    // MultiParagraph: f = lineCount.
    public static final class Paragraphs {
        public int f;
    }
}
