// Stand-in for kotlin.collections.CollectionsKt (toSet) under a renamed name.
package V1;

import java.util.Set;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static <T> Set<T> P0(Iterable<? extends T> it) {
        return l_2.P0(it);
    }
}
