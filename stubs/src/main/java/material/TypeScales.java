// Stand-in for androidx.compose.material3 LocalTypography under a renamed name.
package material;

public final class TypeScales {
    public static final runtime.Local LOCAL = I.M3_2.a;

    private TypeScales() {
    }
}
