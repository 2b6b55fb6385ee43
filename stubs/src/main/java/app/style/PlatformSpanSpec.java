// Stand-in for androidx.compose.ui.text.PlatformSpanStyle (as a SpanStyle field) under a renamed name.
package app.style;

public final class PlatformSpanSpec {
}
