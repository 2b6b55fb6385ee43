/*
 * Renders, through H3_2.b, the String at index in labels, or the fixed text "选一个" when index falls
 * outside the list.
 */
package app.files.ui;

import I.H3_2;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class OutlinedButtonLabel implements i2.f_2 {
    public final List labels;
    public final int index;

    public OutlinedButtonLabel(List labels, int index) {
        this.labels = labels;
        this.index = index;
    }

    @Override
    public final Object d(Object scopeObj, Object composerObj, Object changedObj) {
        s.V_2 scope = (s.V_2) scopeObj;
        L.p_2 composer = (L.p_2) composerObj;
        int changed = ((Number) changedObj).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$OutlinedButton");
        // Masking with 0x11 keeps bits 0 and 4. Changed 16 with a true composer.z() runs
        // composer.N() instead of the label, while 0 or 17 build the label.
        if ((changed & 0x11) == 16 && composer.z()) {
            composer.N();
        } else {
            int index = this.index;
            // Falls back to a placeholder when the index is out of range
            Object label;
            // For example, with three labels, index 2 gives labels.get(2), while 3 or -1 give the
            // placeholder. An empty list always gives it.
            if (index >= 0) {
                List labels = this.labels;
                if (index < labels.size()) {
                    label = labels.get(index);
                } else {
                    label = "选一个";
                }
            } else {
                label = "选一个";
            }
            // A non-String element at a valid index throws ClassCastException at this cast.
            H3_2.b((String) label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    composer, 0, 3120, 120830);
        }
        return U1.o_2.a;
    }
}
