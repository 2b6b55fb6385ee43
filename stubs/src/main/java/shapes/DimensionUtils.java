// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape(dp) under a renamed name: a corner radius tag.
package shapes;

public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static Float roundedShape(float radius) {
        return radius;
    }
}
