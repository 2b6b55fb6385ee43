// Stand-in for androidx.compose.ui.text.SpanStyle defaults under a renamed name (14.sp, 0.sp, black, transparent).
package app.style;

public final class TextDefaults {
    public static final long defaultFontSize = 0x100000000L | Float.floatToRawIntBits(14.0f);
    public static final long defaultLetterSpacing = 0x100000000L;
    public static final long defaultBackground = 0L;
    public static final app.text.style.ForegroundStyle defaultForeground = new app.text.style.ForegroundStyle(0xFF000000L << 32);

    private TextDefaults() {
    }
}
