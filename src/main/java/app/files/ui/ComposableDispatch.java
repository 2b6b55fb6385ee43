/*
 * One restartable composable call, selected by kind, with up to three captured arguments in first,
 * second and third. Each kind casts those objects to the types its target expects. The code that
 * builds an instance must therefore pair the kind with matching argument types, or invoke throws a
 * ClassCastException.
 */
package app.files.ui;

import core.Unit;
import functions.ComposableContent;
import functions.Function0;
import functions.Function2;
import lambdas.ComposableLambda;
import app.media.ui.MediaUtils;
import app.download.WorkItem;
import runtime.Composer;
import runtime.ComposerFlags;
import app.document.FileHelpers;
import ui.Modifier;

public final class ComposableDispatch implements Function2 {
    public final int changed;
    public final Object first;
    public final Object second;
    public final int kind;
    public final Object third;

    public ComposableDispatch(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changedValue = (Integer) changedArg;
        // Kinds 0 to 3 each have their own target. Any other kind, not only 4, draws the action
        // buttons with three Function0 callbacks.
        switch (this.kind) {
            case 0:
                changedValue.getClass();
                // Each branch sets the lowest bit of the saved changed value before passing it
                // through updateChangedFlags. The incoming flag is only unboxed, which throws if
                // it is null.
                int flags = ComposerFlags.updateChangedFlags(this.changed | 1);
                MediaUtils.renderItem((WorkItem) this.first, (Modifier) this.second, (ComposableLambda) this.third, composer, flags);
                break;
            case 1:
                changedValue.intValue();
                int flags2 = ComposerFlags.updateChangedFlags(this.changed | 1);
                ((ConversionSettings) this.first).render((String) this.second, (String) this.third, (L.p_2) composer, flags2);
                break;
            case 2:
                changedValue.intValue();
                int flags3 = ComposerFlags.updateChangedFlags(this.changed | 1);
                FileHelpers.updateAvailable((AvailableState) this.first, (i2.a_2) this.second, (i2.a_2) this.third, composer, flags3);
                break;
            case 3:
                changedValue.intValue();
                int flags4 = ComposerFlags.updateChangedFlags(this.changed | 1);
                FileHelpers.tokenEditor((String) this.first, (i2.c_2) this.second, (i2.a_2) this.third, composer, flags4);
                break;
            default:
                changedValue.intValue();
                int flags5 = ComposerFlags.updateChangedFlags(this.changed | 1);
                FileDateFormatter.actionButtons((Function0) this.first, (Function0) this.second, (Function0) this.third, composer, flags5);
                break;
        }
        return Unit.INSTANCE;
    }
}
