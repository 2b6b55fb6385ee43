/*
 * Holds the arguments of one item action bar call. When invoked with a composer, it passes them
 * unchanged to FileDateFormatter.itemActions, so that call can be run again later from the same
 * captured values.
 */
package app.files.ui;

import core.Unit;
import functions.Function0;
import functions.Function2;
import app.download.WorkItem;
import runtime.Composer;
import runtime.ComposerFlags;

public final class ActionBar implements Function2 {
    public final int changed;
    public final boolean expanded;
    public final WorkItem item;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    public final boolean partial;

    public ActionBar(WorkItem item, boolean expanded, boolean partial, Function0 onConfirm, Function0 onCancel, Function0 onDismiss, int changed) {
        this.item = item;
        this.expanded = expanded;
        this.partial = partial;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The incoming flag argument is unboxed only to check that it is present. What goes
        // through updateChangedFlags to the call is the saved changed value with its lowest bit
        // set.
        int flags = ComposerFlags.updateChangedFlags(this.changed | 1);
        FileDateFormatter.itemActions(this.item, this.expanded, this.partial, this.onConfirm, this.onCancel, this.onDismiss, composer, flags);
        return Unit.INSTANCE;
    }
}
