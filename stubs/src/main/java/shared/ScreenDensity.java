// Stand-in for androidx.compose.ui.unit.Density (as LocalDensity's value) under a renamed name.
package shared;

public interface ScreenDensity {
    float density();
}
