// Stand-in for kotlin.collections.CollectionsKt (indices, lastIndex, throw*Overflow) under a renamed name.
package app.collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static app.ranges.IndexProgression indices(Collection<?> c) {
        return new app.ranges.IndexRange(0, c.size() - 1, 1);
    }

    public static int lastIndex(List<?> list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
