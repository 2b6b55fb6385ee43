// Stand-in for androidx.compose.ui.text.PlatformParagraphStyle (as a ParagraphStyle field) under a renamed name.
package app.style;

public final class PlatformParagraphSpec {
}
