// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat under its R8 name.
package f1;

import android.view.accessibility.AccessibilityNodeInfo;

public final class c_2 {
    public final Object a;

    /**
     * Ignores command; the library keeps it.
     */
    public c_2(Object action, int id, CharSequence label, Object command) {
        this.a = action != null ? action : new AccessibilityNodeInfo.AccessibilityAction(id, label);
    }
}
