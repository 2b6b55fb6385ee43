package material;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.media.MediaPlayer;

/**
 * What a preview's DisposableEffect undoes when it leaves the composition; kind picks the target's
 * type: 7 an animated drawable (may be null), 8 a frame bitmap, 9 the state holding the player.
 */
public final class DisposeAction implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;
    public final Object target;

    public DisposeAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 7:
                if (this.target != null) {
                    ((AnimatedImageDrawable) this.target).stop();
                }
                return;
            case 8:
                ((Bitmap) this.target).recycle();
                return;
            default:
                L.c0_2 player = (L.c0_2) this.target;
                if (player.getValue() != null) {
                    ((MediaPlayer) player.getValue()).release();
                }
                player.setValue(null);
        }
    }
}
