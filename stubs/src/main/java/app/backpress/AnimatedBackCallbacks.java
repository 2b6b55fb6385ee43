// Stand-in for androidx.activity.OnBackPressedDispatcher.Api34Impl under a renamed name.
package app.backpress;

import android.window.BackEvent;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

public final class AnimatedBackCallbacks {
    public static final AnimatedBackCallbacks INSTANCE = new AnimatedBackCallbacks();

    public OnBackInvokedCallback createCallback(i2.Function1 onStarted, i2.Function1 onProgressed, i2.Function0 onInvoked, i2.Function0 onCancelled) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackStarted(BackEvent event) {
                // Unlike androidx, which wraps each event in BackEventCompat, both event handlers
                // pass the platform BackEvent as is.
                onStarted.invoke(event);
            }

            @Override
            public void onBackProgressed(BackEvent event) {
                onProgressed.invoke(event);
            }

            @Override
            public void onBackInvoked() {
                onInvoked.invoke();
            }

            @Override
            public void onBackCancelled() {
                onCancelled.invoke();
            }
        };
    }
}
