// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat under its R8 name (a = addAction).
package f1;

import android.view.accessibility.AccessibilityNodeInfo;

public final class e_2 {
    public final AccessibilityNodeInfo b;

    public e_2(AccessibilityNodeInfo b) {
        this.b = b;
    }

    public void a(c_2 action) {
        b.addAction((AccessibilityNodeInfo.AccessibilityAction) action.a);
    }
}
