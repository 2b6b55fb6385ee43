// Stand-in for kotlin.collections.CollectionsKt (indices) under a renamed name.
package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static ranges.NumberProgression indices(Collection<?> c) {
        return new ranges.NumberRange(0, c.size() - 1, 1);
    }

}
