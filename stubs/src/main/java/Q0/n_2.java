// Stand-in for androidx.compose.ui.unit.LayoutDirection under its R8 name.
package Q0;

public enum n_2 {
    Ltr,
    Rtl
}
