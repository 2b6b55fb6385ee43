// Stand-in for kotlin.ranges.RangesKt under a renamed name.
package common;

import kotlin.ranges.RangesKt;

public final class Ranges {
    private Ranges() {
    }

    public static long atLeast(long value, long min) {
        return RangesKt.coerceAtLeast(value, min);
    }

    public static long atMost(long value, long max) {
        return RangesKt.coerceAtMost(value, max);
    }

    public static int clamp(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
