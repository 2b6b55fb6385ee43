// Stand-in for androidx.compose.foundation.text.selection's per-text selectable info under a renamed name (layout result and anchor at an offset; compile-level).
package flow;

public abstract class ColumnHolder {
    public E0.H_2 table;

    public abstract Object get(int offset);
}
