// Stand-in for androidx.compose.material3.Typography under a renamed name.
package material;

public class TextStyles extends TypeScale {
    public final E0.K_2 title = titleLarge;
    public final E0.K_2 body = bodyMedium;
    public final E0.K_2 caption = bodySmall;
    public final E0.K_2 label = labelLarge;
}
