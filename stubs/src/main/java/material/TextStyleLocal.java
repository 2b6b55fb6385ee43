// Stand-in for androidx.compose.material3 LocalTypography under a renamed name.
package material;

public final class TextStyleLocal {
    public static final runtime.ProvidableLocal current = I.M3_2.a;

    private TextStyleLocal() {
    }
}
