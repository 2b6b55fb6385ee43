// Stand-in for androidx.compose.foundation.text.TextDragObserver under a renamed name.
package app.measure;

public interface LayoutListener {
}
