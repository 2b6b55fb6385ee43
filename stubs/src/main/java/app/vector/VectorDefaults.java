// Stand-in for androidx.compose.ui.graphics.vector.VectorKt.DefaultFillType under a renamed name.
package app.vector;

public final class VectorDefaults {
    public static final int defaultTint = k0.z_2.a;

    private VectorDefaults() {
    }
}
