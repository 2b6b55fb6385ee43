// Stand-in for androidx.activity.OnBackPressedDispatcher.Api33Impl under a renamed name.
package app.backpress;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public final class BackInvokedCallbacks {
    public static final BackInvokedCallbacks INSTANCE = new BackInvokedCallbacks();

    public OnBackInvokedCallback createCallback(i2.Function0 onBack) {
        return onBack::invoke;
    }

    public void register(OnBackInvokedDispatcher dispatcher, int priority, OnBackInvokedCallback callback) {
        dispatcher.registerOnBackInvokedCallback(priority, callback);
    }

    public void unregister(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback) {
        dispatcher.unregisterOnBackInvokedCallback(callback);
    }
}
