// Stand-in for androidx.compose.ui.text.TextStyle under a renamed name.
package app.style;

public interface TextStyle {
}
