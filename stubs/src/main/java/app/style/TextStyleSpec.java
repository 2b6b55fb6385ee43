// Stand-in for androidx.compose.ui.text.TextStyle under a renamed name (paragraph = its SpanStyle, config = its ParagraphStyle).
package app.style;

/**
 * No equals here, so equal styles compare by reference, unlike Compose's TextStyle.
 */
public final class TextStyleSpec {
    public static final TextStyleSpec DEFAULT = new TextStyleSpec(new ParagraphStyleData(app.text.style.ForegroundStyles.UNSPECIFIED, 0L, null, null, null, null, null, 0L, null, null, null, 16L, null, null, null, null),
            new ParagraphStyleConfig(Integer.MIN_VALUE, Integer.MIN_VALUE, 0L, null, null, null, 0, Integer.MIN_VALUE, null), null);
    public final ParagraphStyleData paragraph;
    public final ParagraphStyleConfig config;
    public final PlatformStyle platform;

    public TextStyleSpec(ParagraphStyleData paragraph, ParagraphStyleConfig config, PlatformStyle platform) {
        this.paragraph = paragraph;
        this.config = config;
        this.platform = platform;
    }
}
