// Stand-in for androidx.compose.material3.ColorScheme under its R8 name (a primary, p surface, s onSurfaceVariant, A outline, G surfaceContainerHighest).
package I;

public final class g0_2 extends material.ColorScheme {
    public static final g0_2 DEFAULT = new g0_2();

    public final long a = primary;
    public final long p = surface;
    public final long s = onSurfaceVariant;
    public final long A = outline;
    public final long G = surfaceContainerHighest;
}
