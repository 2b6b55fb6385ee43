// Stand-in for the restart lambda of TextFieldSelectionHandle under a renamed name (the stand-in composer never restarts a scope).
package flow;

public final class SelectionRestartScope {
    public SelectionRestartScope(boolean isStartHandle, app.text.style.ElementAccessor direction, SelectionState state, int changed) {
    }
}
