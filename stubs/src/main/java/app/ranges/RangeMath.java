// Stand-in for kotlin.ranges.RangesKt under a renamed name.
package app.ranges;

import kotlin.ranges.RangesKt;

public final class RangeMath {
    private RangeMath() {
    }

    public static float coerceAtLeast(float value, float min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
