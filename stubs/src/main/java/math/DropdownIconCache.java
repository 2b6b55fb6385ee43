// Stand-in for kotlin.math.MathKt (roundToInt) under a renamed name.
package math;

import kotlin.math.MathKt;

public final class DropdownIconCache {
    private DropdownIconCache() {
    }

    public static int roundToInt(float x) {
        return MathKt.roundToInt(x);
    }
}
