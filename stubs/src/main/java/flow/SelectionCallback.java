// Stand-in for androidx.compose.foundation.text.selection.OffsetProvider under a renamed name.
package flow;

public interface SelectionCallback {
}
