// Stand-in for androidx.compose.ui.text.style.TextIndent under a renamed name.
package app.text.style;

public final class IndentSpec {
    public static final IndentSpec NONE = new IndentSpec();
}
