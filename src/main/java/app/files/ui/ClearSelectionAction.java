/*
 * Passes the stored index, boxed as an Integer, to onIndexSelected, then sets visible to false and
 * returns U1.o_2.a.
 */
package app.files.ui;

import java.util.List;

public final class ClearSelectionAction implements i2.a_2 {
    public final i2.c_2 onIndexSelected;
    public final int index;
    public final L.c0_2 visible;

    public ClearSelectionAction(i2.c_2 onIndexSelected, int index, L.c0_2 visible) {
        this.onIndexSelected = onIndexSelected;
        this.index = index;
        this.visible = visible;
    }

    @Override
    public final Object a() {
        Integer boxedIndex = index;
        onIndexSelected.f(boxedIndex);
        L.c0_2 visible = this.visible;
        List options = ReaderComposablesKt.rotationOptions;
        // Runs only after onIndexSelected returns, so if that callback throws, visible keeps its
        // old value.
        visible.setValue(Boolean.FALSE);
        return U1.o_2.a;
    }
}
