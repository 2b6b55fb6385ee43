// Stand-in for androidx.compose.ui.layout.MeasurePolicy (box) under its R8 name.
package t0;

public interface F {
}
