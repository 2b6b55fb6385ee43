// Stand-in for androidx.compose.material3 LocalTypography under a renamed name.
package material;

public final class TypographyLocals {
    public static final runtime.ProvidableLocal LOCAL_TYPOGRAPHY = I.M3_2.a;

    private TypographyLocals() {
    }
}
