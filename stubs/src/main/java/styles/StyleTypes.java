// Stand-in for androidx.compose.ui.text.font.FontFamily.Companion under a renamed name.
package styles;

public final class StyleTypes {
}
