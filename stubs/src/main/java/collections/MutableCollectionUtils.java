// Stand-in for kotlin.collections.CollectionsKt (addAll) under a renamed name.
package collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    public static <T> boolean addAll(Collection<? super T> c, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(c, elements);
    }
}
