// Stand-in for androidx.compose.ui.text.style.TextForegroundStyle.Unspecified under a renamed name (Color.Unspecified = 16).
package app.text.style;

public final class ForegroundStyles {
    public static final ForegroundStyle UNSPECIFIED = new ForegroundStyle(16L);

    private ForegroundStyles() {
    }
}
