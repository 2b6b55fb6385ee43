// Stand-in for androidx.compose.ui.text.font.SystemFontFamily under a renamed name.
package font;

public final class FontSpec {
}
