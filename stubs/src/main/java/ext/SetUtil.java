// Stand-in for kotlin.collections.SetsKt (setOf(element)) under a renamed name.
package ext;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetUtil {
    private SetUtil() {
    }

    public static <T> Set<T> setOf(T element) {
        return SetsKt.setOf(element);
    }
}
