// Stand-in for androidx.compose.foundation.text.selection.TextFieldSelectionManager under a renamed name (value, layout state, handle positions).
package flow;

public class SelectionState {
    public app.measure.LayoutHolder layout;
    public app.odt.EditorValue value;

    public app.odt.EditorValue getValue() {
        return value;
    }

    public long handleOffset(boolean isStartHandle) {
        return 0L;
    }
}
