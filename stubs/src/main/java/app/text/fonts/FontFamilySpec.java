// Stand-in for androidx.compose.ui.text.font.FontFamily under a renamed name.
package app.text.fonts;

public final class FontFamilySpec {
    public static final FontFamilySpec DEFAULT = new FontFamilySpec();
}
