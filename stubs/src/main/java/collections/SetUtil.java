// Stand-in for kotlin.collections.SetsKt (minus, plus) under a renamed name.
package collections;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetUtil {
    private SetUtil() {
    }

    public static <T> Set<T> minus(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }

    public static <T> Set<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }
}
