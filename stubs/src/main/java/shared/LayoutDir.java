// Stand-in for androidx.compose.ui.unit.LayoutDirection (as LocalLayoutDirection's value) under a renamed name.
package shared;

public enum LayoutDir {
    Ltr,
    Rtl
}
