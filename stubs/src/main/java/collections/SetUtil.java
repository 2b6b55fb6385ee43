// Stand-in for kotlin.collections.SetsKt (minus, plus) under a renamed name.
package collections;

import java.util.Set;

public final class SetUtil {
    private SetUtil() {
    }

    public static <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> elements) {
        return V1.z_2.W(set, elements);
    }

    public static <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        return V1.z_2.X(set, elements);
    }
}
