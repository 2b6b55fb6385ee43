// Stand-in for androidx.compose.ui.text.font.SystemFontFamily under a renamed name.
package fonts;

public final class FontSpec {
}
