/*
 * Adds the platform set-progress accessibility action to a node's info. It does so only when the
 * node can perform actions and holds a value under one lookup key.
 */
package app.ui;

public abstract class AccessibilityActions {
    public static final void addSetProgressAction(f1.e_2 info, C0.o_2 node) {
        if (NodeChecks.canPerformActions(node)) {
            C0.u_2 key = C0.i_2.g;
            Object obj = node.d.b.get(key);
            if (obj == null) {
                obj = null;
            }
            C0.a_2 action = (C0.a_2) obj;
            // A missing entry leaves the info unchanged.
            if (action != null) {
                info.a(new f1.c_2(null, android.R.id.accessibilityActionSetProgress, action.a, null));
            }
        }
    }
}
