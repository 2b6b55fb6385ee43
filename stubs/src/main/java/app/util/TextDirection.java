// Stand-in for androidx.compose.ui.unit.LayoutDirection under a renamed name.
package app.util;

public enum TextDirection {
    Ltr,
    Rtl
}
