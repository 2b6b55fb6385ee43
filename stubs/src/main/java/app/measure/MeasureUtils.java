// Stand-in for Compose's Float.fastRoundToInt under a renamed name.
package app.measure;

public final class MeasureUtils {
    private MeasureUtils() {
    }

    public static int toIntRounded(float value) {
        return Math.round(value);
    }
}
