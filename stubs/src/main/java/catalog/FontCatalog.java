// Stand-in for androidx.compose.ui.text.font.FontFamily.Default holder under a renamed name.
package catalog;

public final class FontCatalog {
    public static final fonts.FontSpec fontSpec = new fonts.FontSpec();

    private FontCatalog() {
    }
}
