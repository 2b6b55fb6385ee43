// Stand-in for androidx.compose.material3 LocalColorScheme under a renamed name.
package material;

public final class ColorSchemeLocals {
    public static final runtime.ProvidableLocal LOCAL_COLOR_SCHEME = I.i0_2.a;

    private ColorSchemeLocals() {
    }
}
