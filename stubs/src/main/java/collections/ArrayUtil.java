// Stand-in for kotlin.collections.ArraysKt (filterNotNull) under a renamed name.
package collections;

import java.util.List;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static <T> List<T> filterNotNull(T[] a) {
        return V1.k_2.h0(a);
    }
}
