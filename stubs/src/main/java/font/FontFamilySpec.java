// Stand-in for androidx.compose.ui.text.font.FontFamily under a renamed name.
package font;

public abstract class FontFamilySpec {
}
