// Stand-in for androidx.compose.ui.text.font.FontSynthesis under a renamed name.
package app.text.fonts;

public final class FontSynthesisSpec {
    public final int value;

    public FontSynthesisSpec(int value) {
        this.value = value;
    }
}
