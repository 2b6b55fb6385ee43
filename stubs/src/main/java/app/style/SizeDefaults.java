// Stand-in for androidx.compose.ui.text.ParagraphStyle defaults under a renamed name (TextUnit.Unspecified, TextAlign.Start).
package app.style;

public final class SizeDefaults {
    public static final long defaultLineHeight = 0L;
    public static final int defaultTextAlign = 5;

    private SizeDefaults() {
    }
}
