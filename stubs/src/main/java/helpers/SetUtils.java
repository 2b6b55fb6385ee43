// Stand-in for kotlin.collections.SetsKt (setOf(element)) under a renamed name.
package helpers;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetUtils {
    private SetUtils() {
    }

    public static <T> Set<T> setOf(T element) {
        return SetsKt.setOf(element);
    }
}
