// Stand-in for androidx.compose.ui.text.input.TextFieldValue under a renamed name (selection packed as a text range).
package app.odt;

public final class EditorValue {
    public final app.style.AnnotatedText annotated;
    public final long selection;

    public EditorValue(app.style.AnnotatedText annotated, long selection) {
        this.annotated = annotated;
        this.selection = selection;
    }
}
