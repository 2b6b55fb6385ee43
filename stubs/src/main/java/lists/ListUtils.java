// Stand-in for kotlin.collections.CollectionsKt (listOf(element)) under a renamed name.
package lists;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }
}
