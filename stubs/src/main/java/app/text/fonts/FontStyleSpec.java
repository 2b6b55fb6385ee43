// Stand-in for androidx.compose.ui.text.font.FontStyle under a renamed name.
package app.text.fonts;

public final class FontStyleSpec {
    public final int value;

    public FontStyleSpec(int value) {
        this.value = value;
    }
}
