// Stand-in for androidx.compose.ui.state.ToggleableState under its R8 name.
package D0;

public enum a_2 {
    On,
    Off,
    Indeterminate
}
