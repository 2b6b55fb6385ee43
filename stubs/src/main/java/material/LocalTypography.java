// Stand-in for androidx.compose.material3 LocalTypography under a renamed name.
package material;

public final class LocalTypography {
    public static final runtime.ProvidableLocal instance = I.M3_2.a;

    private LocalTypography() {
    }
}
