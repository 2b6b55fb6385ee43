// Stand-in for androidx.compose.material3.Typography under a renamed name (base of the one typography object).
package material;

import E0.K_2;
import font.FontWeightSpec;

/**
 * Has no display or headline styles, which Material 3 Typography has.
 */
public class TypeScale {
    public final K_2 titleLarge = new K_2(22, FontWeightSpec.NORMAL);
    public final K_2 titleMedium = new K_2(16, FontWeightSpec.medium);
    public final K_2 titleSmall = new K_2(14, FontWeightSpec.medium);
    public final K_2 bodyLarge = new K_2(16, FontWeightSpec.NORMAL);
    public final K_2 bodyMedium = new K_2(14, FontWeightSpec.NORMAL);
    public final K_2 bodySmall = new K_2(12, FontWeightSpec.NORMAL);
    public final K_2 labelLarge = new K_2(14, FontWeightSpec.medium);
    public final K_2 labelMedium = new K_2(12, FontWeightSpec.medium);
    public final K_2 labelSmall = new K_2(11, FontWeightSpec.medium);
}
