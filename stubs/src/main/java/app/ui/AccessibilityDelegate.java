// Stand-in for androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat (the fields its attach listener uses) under a renamed name.
package app.ui;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

public class AccessibilityDelegate {
    public View view;
    public AccessibilityManager accessibilityManager;
    public AccessibilityManager.AccessibilityStateChangeListener accessibilityStateListener;
    public AccessibilityManager.TouchExplorationStateChangeListener touchExplorationListener;
    public Runnable pendingCheck;
}
