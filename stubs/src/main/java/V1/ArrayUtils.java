// Stand-in for kotlin.collections.CollectionsKt (throwIndexOverflow) under a renamed name.
package V1;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void h0() {
        CollectionsKt.throwIndexOverflow();
    }
}
