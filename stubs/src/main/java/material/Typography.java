// Stand-in for androidx.compose.material3.Typography under a renamed name.
package material;

public class Typography extends TextStyles {
    public final E0.K_2 titleStyle = titleMedium;
    public final E0.K_2 subtitleStyle = bodyMedium;
    public final E0.K_2 captionStyle = bodySmall;
}
