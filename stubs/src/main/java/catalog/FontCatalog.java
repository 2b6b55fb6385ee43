// Stand-in for androidx.compose.ui.text.font.FontFamily.Default holder under a renamed name.
package catalog;

public final class FontCatalog {
    public static final font.FontSpec fontSpec = new font.FontSpec();

    private FontCatalog() {
    }
}
