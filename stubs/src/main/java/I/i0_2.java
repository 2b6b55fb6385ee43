// Stand-in for androidx.compose.material3.ColorSchemeKt under its R8 name (a = LocalColorScheme, defaulting to the one color scheme).
package I;

public final class i0_2 {
    public static final L.X0_2 a = new L.X0_2(() -> g0_2.DEFAULT);

    private i0_2() {
    }
}
