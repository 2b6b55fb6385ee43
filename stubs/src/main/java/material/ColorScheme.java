// Stand-in for androidx.compose.material3.ColorScheme under a renamed name.
package material;

public class ColorScheme extends ExtendedColors {
}
