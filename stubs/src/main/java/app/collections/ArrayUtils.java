// Stand-in for kotlin.collections.CollectionsKt (indices) under a renamed name.
package app.collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static app.ranges.IndexProgression indices(Collection<?> c) {
        return new app.ranges.IndexRange(0, c.size() - 1, 1);
    }

}
