// Stand-in for androidx.compose.material3.TypographyKt under its R8 name (a = LocalTypography, defaulting to the one typography).
package I;

public final class M3_2 {
    public static final L.X0_2 a = new L.X0_2(() -> L3_2.DEFAULT);

    private M3_2() {
    }
}
