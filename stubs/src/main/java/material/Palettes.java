// Stand-in for androidx.compose.material3 LocalColorScheme under a renamed name.
package material;

public final class Palettes {
    public static final runtime.Local LOCAL = I.i0_2.a;

    private Palettes() {
    }
}
