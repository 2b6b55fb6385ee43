// Stand-in for TextFieldSelectionManager.handleDragObserver under a renamed name.
package flow;

public final class SelectionStartCallback implements app.measure.LayoutListener {
    public SelectionStartCallback(SelectionState state, boolean isStartHandle) {
    }
}
