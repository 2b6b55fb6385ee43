// Stand-in for androidx.activity.OnBackPressedCallback under a renamed name (onBack runs with the callback).
package app.backpress;

public class BackCallback {
    public boolean enabled;
    public final i2.c_2 onBack;

    public BackCallback(boolean enabled, i2.c_2 onBack) {
        this.enabled = enabled;
        this.onBack = onBack;
    }
}
