// Stand-in for androidx.compose.ui.unit.Density under a renamed name.
package geometry;

public interface TextOptions {
}
