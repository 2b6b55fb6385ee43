// Stand-in for androidx.compose.material3.ProgressIndicatorKt under its R8 name (a indeterminate CircularProgressIndicator, b determinate LinearProgressIndicator).
package I;

import standin.compose.Emit;

/**
 * Colors, stroke width and cap are ignored here, unlike Material 3 indicators.
 */
public final class Z1_2 {
    private Z1_2() {
    }

    public static void a(X.q modifier, long color, float strokeWidth, long trackColor, int strokeCap, Object composer,
            int changed, int defaults) {
        Emit.leaf(composer, "progress", modifier, "progress", null);
    }

    public static void b(Object progress, X.q modifier, long color, long trackColor, int strokeCap, float gapSize,
            Object drawStopIndicator, Object composer, int changed) {
        Emit.leaf(composer, "progress", modifier, "progress", standin.compose.Content.call(progress));
    }
}
