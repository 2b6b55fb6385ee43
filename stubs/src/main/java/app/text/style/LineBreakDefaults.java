// Stand-in for androidx.compose.ui.text.style.LineBreak.Simple under a renamed name (its packed value).
package app.text.style;

public final class LineBreakDefaults {
    public static final int DEFAULT = 0x010101;

    private LineBreakDefaults() {
    }
}
