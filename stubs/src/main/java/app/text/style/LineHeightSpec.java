// Stand-in for androidx.compose.ui.text.style.LineHeightStyle under a renamed name.
package app.text.style;

public final class LineHeightSpec {
}
