// Stand-in for androidx.compose.ui.focus.FocusEventModifierNode under its R8 name (P = onFocusEvent).
package c0;

public interface c_2 {
    void P(r_2 focusState);
}
