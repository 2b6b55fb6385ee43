/*
 * Attach-state listener whose behavior is chosen by an integer type, with target cast to a
 * different class in each branch. Type 0 registers an accessibility delegate's accessibility and
 * touch-exploration listeners on attach. On detach it removes them and cancels the delegate's
 * pending check. Type 1 disposes a host view's content on detach unless some ancestor view is
 * flagged to keep it. Any other type ignores attach; on detach it unregisters itself and calls
 * a(null) on the target.
 */
package app.ui;

import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;


import java.util.Iterator;
import kotlin.sequences.SequencesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ViewAttachListener implements View.OnAttachStateChangeListener {

    /**
     * Selects the branch as 0, 1 or anything else. target must have the matching class, or the
     * cast throws.
     */
    public final int type;

    public final Object target;

    public ViewAttachListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private void onAttachedNoOp(View view) {
    }

    private void onDetachedNoOp(View view) {
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        switch (this.type) {
            case 0:
                AccessibilityDelegate delegate = (AccessibilityDelegate) this.target;
                AccessibilityManager accessibilityManager = delegate.accessibilityManager;
                // Registration on attach pairs with removal on detach, so the manager holds the
                // delegate's listeners only while the view is attached.
                accessibilityManager.addAccessibilityStateChangeListener(delegate.accessibilityStateListener);
                accessibilityManager.addTouchExplorationStateChangeListener(delegate.touchExplorationListener);
                return;
            default:
                return;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        int type = this.type;
        Object obj = this.target;
        switch (type) {
            case 0:
                AccessibilityDelegate delegate = (AccessibilityDelegate) obj;
                // The pending check is cancelled first so it cannot run after the view has left
                // the window.
                delegate.view.removeCallbacks(delegate.pendingCheck);
                AccessibilityManager accessibilityManager = delegate.accessibilityManager;
                accessibilityManager.removeAccessibilityStateChangeListener(delegate.accessibilityStateListener);
                accessibilityManager.removeTouchExplorationStateChangeListener(delegate.touchExplorationListener);
                return;
            case 1:
                HostView hostView = (HostView) obj;
                Intrinsics.checkNotNullParameter(hostView, "<this>");
                // Walks the parent chain starting at the direct parent. generateSequence stops at
                // the first null, so a view with no parent yields an empty walk.
                Iterator it = SequencesKt.generateSequence(hostView.getParent(), e1.p_2.p).iterator();
                // Content is kept when any ancestor view carries a true flag under this tag
                boolean tagged;
                search: while (true) {
                    if (!it.hasNext()) {
                        tagged = false;
                        break;
                    }
                    ViewParent viewParent = (ViewParent) it.next();
                    if (viewParent instanceof View) {
                        View ancestor = (View) viewParent;
                        Intrinsics.checkNotNullParameter(ancestor, "<this>");
                        // A missing or non-Boolean tag counts as false.
                        Object tag = ancestor.getTag(2131034166);
                        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
                        Object valueOf = Boolean.valueOf(bool != null && bool.booleanValue());
                        if (valueOf != null && ((Boolean) valueOf).booleanValue()) {
                            tagged = true;
                            break search;
                        }
                    }
                }
                // Content is disposed only when no ancestor carries the flag.
                if (!tagged) {
                    hostView.disposeContent();
                    return;
                }
                return;
            default:
                // Removing itself makes this a one-shot detach handler for the other types.
                view.removeOnAttachStateChangeListener(this);
                ((s2.g0_2) obj).a(null);
                return;
        }
    }
}
