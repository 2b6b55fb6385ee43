// Stand-in for androidx.compose.material3.ColorScheme under a renamed name.
package material;

public class ExtendedColors extends Palette {
    public final long muted = onSurfaceVariant;
    public final long color = onSurfaceVariant;
    public final long secondaryColor = onSurfaceVariant;
}
