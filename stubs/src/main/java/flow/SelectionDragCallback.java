// Stand-in for the pointer-input block of a selection handle under a renamed name (no pointer input here).
package flow;

public final class SelectionDragCallback implements app.functions.Callback2 {
    public SelectionDragCallback(app.measure.LayoutListener observer, Object continuation) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
