// Stand-in for androidx.compose.material3 LinearProgressIndicator (indeterminate: circular, determinate: linear) under a renamed name.
package material;

public final class ProgressIndicators {
    private ProgressIndicators() {
    }

    /**
     * gapSize is dropped, though material3's indeterminate indicator spaces its segments by it.
     */
    public static void circular(X.q modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object composer, int changed) {
        I.Z1_2.a(modifier, color, 0, trackColor, strokeCap, composer, changed, 0);
    }

    public static void linear(Object progress, X.q modifier, long color, long trackColor, int strokeCap,
            float gapSize, Object drawStopIndicator, Object composer, int changed) {
        I.Z1_2.b(progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator, composer, changed);
    }
}
