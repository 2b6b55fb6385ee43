// Stand-in for androidx.compose.ui.text.AnnotatedString under a renamed name (plain text, no spans).
package app.style;

public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
