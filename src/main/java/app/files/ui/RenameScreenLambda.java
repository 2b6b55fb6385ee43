/*
 * Holds one section's label, options, selected index, onSelect callback and changed flags. On each
 * call it forwards them to the ReaderComposablesKt section function that mode selects.
 */
package app.files.ui;

import java.util.List;

/**
 * Mode 0 renders ExpandableSection, and any other mode renders ItemSection, both with the same stored
 * arguments.
 */
public final class RenameScreenLambda implements i2.e_2 {
    public final int mode;
    public final String label;
    public final List options;
    public final int selectedIndex;
    public final i2.c_2 onSelect;
    public final int changed;

    public RenameScreenLambda(String label, List options, int selectedIndex, i2.c_2 onSelect, int changed, int mode) {
        this.mode = mode;
        this.label = label;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    L.p_2 composer = (L.p_2) composerArg;
                    ((Integer) changedArg).intValue();
                    // The flags passed on come only from the stored changed value with bit 0 set,
                    // run through L.d_2.V; for example, a stored 4 gives V(5).
                    int updatedChanged = L.d_2.V(changed | 1);
                    // onSelect is cast to functions.ComposableContent, so a callback of another
                    // type throws ClassCastException here.
                    ReaderComposablesKt.ExpandableSection(label, options, selectedIndex, (functions.ComposableContent) onSelect, composer, updatedChanged);
                    return U1.o_2.a;
                }
            default:
                {
                    L.p_2 composer = (L.p_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = L.d_2.V(changed | 1);
                    // Same argument handling as the mode 0 branch.
                    ReaderComposablesKt.ItemSection(label, options, selectedIndex, (functions.ComposableContent) onSelect, composer, updatedChanged);
                    return U1.o_2.a;
                }
        }
    }
}
