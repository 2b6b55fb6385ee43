// Stand-in for the handle-position provider a selection handle is drawn at, under a renamed name.
package flow;

public final class SelectionEndCallback implements SelectionCallback {
    public SelectionEndCallback(SelectionState state, boolean isStartHandle) {
    }
}
