// Stand-in for androidx.compose.ui.text.TextStyle under a renamed name.
package style;

public interface TypeStyle {
}
