/*
 * Chooses which registered BackCallback handles a back press, falling back to a Runnable when none
 * applies. It keeps one platform back callback registered on Android 13 and later only while some
 * callback is enabled. updateEnabledState tracks whether any callback is enabled and calls
 * updateRegistration only when that answer changes. dispatchBack prefers a callback already marked
 * in progress, and otherwise takes the enabled callback nearest the end of the list.
 */
package app.backpress;

import android.os.Build;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class BackPressDispatcher {
    /**
     * Runs when a back press finds no enabled callback.
     */
    public final Runnable fallbackAction;
    public final V1.j_2 callbacks;
    /**
     * Stays null until assigned from outside. While it is null, updateRegistration does nothing.
     */
    public OnBackInvokedDispatcher backDispatcher;
    public OnBackInvokedCallback platformCallback;
    public BackCallback inProgressCallback;
    /**
     * Guards against registering the same platform callback twice or unregistering it when it is
     * not registered.
     */
    public boolean callbackRegistered;
    /**
     * The last computed value of whether any callback is enabled, used to detect changes.
     */
    public boolean hasEnabledCallbacks;

    public BackPressDispatcher(Runnable fallbackAction) {
        this.fallbackAction = fallbackAction;
        this.callbacks = new V1.j_2();
        int sdk = Build.VERSION.SDK_INT;
        // Below API 33 no platform callback is created. API 34 and up gets the variant built from
        // four handlers, and API 33 gets the single-handler variant.
        if (sdk >= 33) {
            this.platformCallback = sdk >= 34
                    ? AnimatedBackCallbacks.INSTANCE.createCallback(new BackEventHandler(this, 0), new BackEventHandler(this, 1), new BackActionHandler(this, 0), new BackActionHandler(this, 1))
                    : BackInvokedCallbacks.INSTANCE.createCallback(new BackActionHandler(this, 2));
        }
    }

    public final void removeInProgress() {
        Object last;
        if (this.inProgressCallback == null) {
            List callbacks = this.callbacks;
            ListIterator it = callbacks.listIterator(callbacks.size());
            while (true) {
                if (it.hasPrevious()) {
                    last = it.previous();
                    if (((BackCallback) last).enabled) {
                        break;
                    }
                } else {
                    last = null;
                    break;
                }
            }
            BackCallback lastEnabled = (BackCallback) last;
        }
        // Always leaves no callback in progress.
        this.inProgressCallback = null;
    }

    public final void dispatchBack() {
        Object candidate;
        BackCallback callback = this.inProgressCallback;
        // With no callback in progress, the search runs backward from the end. With callbacks [A
        // enabled, B disabled, C enabled], C handles the press.
        if (callback == null) {
            V1.j_2 callbacks = this.callbacks;
            ListIterator it = callbacks.listIterator(callbacks.a());
            while (true) {
                if (it.hasPrevious()) {
                    candidate = it.previous();
                    if (((BackCallback) candidate).enabled) {
                        break;
                    }
                } else {
                    candidate = null;
                    break;
                }
            }
            BackCallback lastEnabled = (BackCallback) candidate;
            callback = lastEnabled;
        }
        // The in-progress mark is cleared before the handler runs, so each press uses it at most
        // once.
        this.inProgressCallback = null;
        if (callback != null) {
            ((i2.c_2) callback.onBack).f(callback);
        } else {
            this.fallbackAction.run();
        }
    }

    /**
     * Registers at priority 0 only on a change from unregistered, and unregisters only on a change
     * from registered. Repeated calls with the same argument do nothing.
     */
    public final void updateRegistration(boolean shouldBeRegistered) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = this.backDispatcher;
        OnBackInvokedCallback onBackInvokedCallback = this.platformCallback;
        if (onBackInvokedDispatcher == null || onBackInvokedCallback == null) {
            return;
        }
        BackInvokedCallbacks api = BackInvokedCallbacks.INSTANCE;
        if (shouldBeRegistered && !this.callbackRegistered) {
            api.register(onBackInvokedDispatcher, 0, onBackInvokedCallback);
            this.callbackRegistered = true;
        } else {
            if (shouldBeRegistered || !this.callbackRegistered) {
                return;
            }
            api.unregister(onBackInvokedDispatcher, onBackInvokedCallback);
            this.callbackRegistered = false;
        }
    }

    public final void updateEnabledState() {
        boolean wasEnabled = this.hasEnabledCallbacks;
        boolean enabled = false;
        V1.j_2 callbacks = this.callbacks;
        // An empty list leaves enabled false. The scan stops at the first enabled callback.
        if (callbacks == null || !callbacks.isEmpty()) {
            Iterator it = callbacks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (((BackCallback) it.next()).enabled) {
                    enabled = true;
                    break;
                }
            }
        }
        this.hasEnabledCallbacks = enabled;
        // Registration is touched only when the answer changes and the platform dispatcher API
        // exists.
        if (enabled == wasEnabled || Build.VERSION.SDK_INT < 33) {
            return;
        }
        updateRegistration(enabled);
    }
}
