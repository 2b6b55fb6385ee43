// Stand-in for androidx.compose.ui.text.style.TextDecoration under a renamed name.
package app.text.style;

public final class TextDecorationSpec {
    public static final TextDecorationSpec NONE = new TextDecorationSpec();
}
