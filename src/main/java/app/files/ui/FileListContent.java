/*
 * Captures the inputs for ReaderComposablesKt.ItemListDialog and passes them to it each time e is
 * called. changedArg is not read.
 */
package app.files.ui;

import java.util.ArrayList;
import java.util.List;

public final class FileListContent implements i2.e_2 {
    public final ArrayList items;
    public final List primaryList;
    public final List secondaryList;
    public final functions.Function0 action;
    public final functions.ComposableContent content;
    public final int changed;

    public FileListContent(ArrayList items, List primaryList, List secondaryList, functions.Function0 action, functions.ComposableContent content, int changed) {
        this.items = items;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.action = action;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        L.p_2 composer = (L.p_2) composerArg;
        // Sets bit 0 of the stored changed value before L.d_2.V. For example, changed 6 becomes 7
        // and changed 7 stays 7.
        int flags = L.d_2.V(this.changed | 1);
        ReaderComposablesKt.ItemListDialog(this.items, this.primaryList, this.secondaryList, this.action, this.content, composer, flags);
        return U1.o_2.a;
    }
}
