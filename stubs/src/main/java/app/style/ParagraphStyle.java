// Stand-in for androidx.compose.ui.text.PlatformParagraphStyle under a renamed name.
package app.style;

public final class ParagraphStyle {
}
