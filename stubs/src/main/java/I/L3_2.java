// Stand-in for androidx.compose.material3.Typography under its R8 name (g titleLarge, h titleMedium, j bodyLarge, k bodyMedium, l bodySmall, m labelLarge, n labelMedium, o labelSmall).
package I;

public final class L3_2 extends material.Typography {
    public static final L3_2 DEFAULT = new L3_2();

    public final E0.K_2 g = titleLarge;
    public final E0.K_2 h = titleMedium;
    public final E0.K_2 j = bodyLarge;
    public final E0.K_2 k = bodyMedium;
    public final E0.K_2 l = bodySmall;
    public final E0.K_2 m = labelLarge;
    public final E0.K_2 n = labelMedium;
    public final E0.K_2 o = labelSmall;
}
