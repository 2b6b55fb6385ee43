// Stand-in for androidx.compose.ui.focus.FocusTargetNode under its R8 name (I0 = focusState, L0 = invalidateFocus).
package c0;

public class s_2 extends X.p_2 {
    public r_2 state = r_2.Inactive;

    public r_2 I0() {
        return state;
    }

    public void L0() {
    }
}
