// Stand-in for androidx.compose.material3.ColorScheme under a renamed name (base of the one color scheme; colors are packed Color longs).
package material;

public class Palette {
    public final long primary = color(0xFF6750A4L);
    public final long surface = color(0xFFFEF7FFL);
    public final long surfaceVariant = color(0xFFE7E0ECL);
    public final long surfaceContainerHighest = color(0xFFE6E0E9L);
    public final long onSurfaceVariant = color(0xFF49454FL);
    public final long outline = color(0xFF79747EL);
    public final long error = color(0xFFB3261EL);
    public final long inverseOnSurface = color(0xFFF5EFF7L);
    public final long secondaryText = onSurfaceVariant;
    public final long hintText = outline;

    private static long color(long argb) {
        return argb << 32;
    }
}
