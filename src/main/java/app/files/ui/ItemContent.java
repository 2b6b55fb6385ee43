/*
 * Captures one batch row's item, index, selection and click callback. When invoked with a
 * composer, it replays FileDateFormatter.batchRow with them and with the saved changed value,
 * lowest bit set. The incoming flag is only unboxed.
 */
package app.files.ui;

import core.Unit;
import functions.Function0;
import functions.Function2;
import app.download.Batch;
import runtime.Composer;
import runtime.ComposerFlags;

public final class ItemContent implements Function2 {
    public final int changed;
    public final Batch item;
    public final int index;
    public final Function0 onClick;
    public final boolean selected;

    public ItemContent(Batch item, int index, boolean selected, Function0 onClick, int changed) {
        this.item = item;
        this.index = index;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = ComposerFlags.updateChangedFlags(this.changed | 1);
        FileDateFormatter.batchRow(this.item, this.index, this.selected, this.onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
