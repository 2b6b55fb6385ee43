/*
 * Restartable call that carries only changed flags and re-runs FileHelpers.checkingUpdate with
 * them, lowest bit set. In that call the flags come before the composer.
 */
package app.files.ui;

import core.Unit;
import functions.Function2;
import runtime.Composer;
import runtime.ComposerFlags;
import app.document.FileHelpers;

public final class ReadyContent implements Function2 {
    public final int changed;

    public ReadyContent(int changed) {
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flags = ComposerFlags.updateChangedFlags(this.changed | 1);
        FileHelpers.checkingUpdate(flags, composer);
        return Unit.INSTANCE;
    }
}
