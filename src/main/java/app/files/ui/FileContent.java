/*
 * Restartable call that renders an image file with a modifier and a composable content lambda,
 * picking the renderer by kind. Kinds 0 and 1 take the same WebP path. Kind 2 and every other kind
 * take the same GIF path, so two instances that differ only within those pairs behave alike.
 */
package app.files.ui;

import core.Unit;
import functions.Function2;
import java.io.File;
import lambdas.ComposableLambda;
import app.media.ui.MediaUtils;
import runtime.Composer;
import runtime.ComposerFlags;
import ui.Modifier;

public final class FileContent implements Function2 {
    public final int changed;
    public final ComposableLambda content;
    public final File file;
    public final Modifier modifier;
    public final int kind;

    public FileContent(File file, Modifier modifier, ComposableLambda content, int changed, int kind) {
        this.kind = kind;
        this.file = file;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        File file = this.file;
        // Every branch unboxes the incoming flag only to check that it is present. It then sets
        // the lowest bit of the saved changed value and passes the result through
        // updateChangedFlags to the renderer.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags = ComposerFlags.updateChangedFlags(this.changed | 1);
                MediaUtils.renderWebP(file, this.modifier, this.content, composer, flags);
                break;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags2 = ComposerFlags.updateChangedFlags(this.changed | 1);
                MediaUtils.renderWebP(file, this.modifier, this.content, composer2, flags2);
                break;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags3 = ComposerFlags.updateChangedFlags(this.changed | 1);
                MediaUtils.renderGif(file, this.modifier, this.content, composer3, flags3);
                break;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int flags4 = ComposerFlags.updateChangedFlags(this.changed | 1);
                MediaUtils.renderGif(file, this.modifier, this.content, composer4, flags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
