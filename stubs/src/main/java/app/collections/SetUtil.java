// Stand-in for kotlin.collections.SetsKt (setOf) under a renamed name.
package app.collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetUtil {
    private SetUtil() {
    }

    @SafeVarargs
    public static <T> Set<T> of(T... elements) {
        return SetsKt.setOf(elements);
    }
}
