// Stand-in for androidx.compose.material3 LocalColorScheme under a renamed name.
package material;

public final class LocalExtendedColors {
    public static final runtime.ProvidableLocal current = I.i0_2.a;
    public static final runtime.ProvidableLocal instance = I.i0_2.a;

    private LocalExtendedColors() {
    }
}
