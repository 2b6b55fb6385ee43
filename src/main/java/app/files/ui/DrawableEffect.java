/*
 * Two callbacks for showing a Drawable, picked by kind. Kind 0 is a DisposableEffect body that
 * starts an animated drawable. Any other kind updates an ImageView with the drawable.
 */
package app.files.ui;

import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import core.Unit;
import functions.ComposableContent;
import graphics.DrawableApi;
import material.DisposeAction;
import runtime.DisposableEffectScope;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableEffect implements ComposableContent {
    public final Drawable drawable;
    public final int kind;

    public DrawableEffect(Drawable drawable, int kind) {
        this.kind = kind;
        this.drawable = drawable;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                Drawable drawable = this.drawable;
                AnimatedImageDrawable animated;
                // Only an AnimatedImageDrawable is set to repeat forever and started. Any other
                // drawable leaves animated null, and both calls are skipped.
                if (drawable instanceof AnimatedImageDrawable) {
                    animated = (AnimatedImageDrawable) drawable;
                } else {
                    animated = null;
                }
                if (animated != null) {
                    DrawableApi.repeatForever(animated);
                }
                if (animated != null) {
                    animated.start();
                }
                return new DisposeAction(7, animated);
            default:
                // Here the argument must be an ImageView. Setting the drawable on every update
                // keeps the view in step with the captured drawable.
                ImageView imageView = (ImageView) arg;
                Intrinsics.checkNotNullParameter(imageView, "view");
                imageView.setImageDrawable(this.drawable);
                return Unit.INSTANCE;
        }
    }
}
