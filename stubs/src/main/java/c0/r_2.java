// Stand-in for androidx.compose.ui.focus.FocusStateImpl under its R8 name.
package c0;

public enum r_2 {
    Active,
    ActiveParent,
    Captured,
    Inactive
}
