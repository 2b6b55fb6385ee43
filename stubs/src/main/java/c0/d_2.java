// Stand-in for androidx.compose.ui.focus.FocusEventModifierNodeKt / FocusTargetNodeKt under their R8 name (o = combined state, A = refresh events).
package c0;

public final class d_2 {
    private d_2() {
    }

    public static r_2 o(c_2 node) {
        return r_2.Inactive;
    }

    public static void A(s_2 target) {
    }
}
