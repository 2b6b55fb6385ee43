// Stand-in for androidx.compose.ui.text.font.FontWeight under a renamed name.
package app.text.fonts;

public final class FontWeightSpec {
    public static final FontWeightSpec NORMAL = new FontWeightSpec();
}
