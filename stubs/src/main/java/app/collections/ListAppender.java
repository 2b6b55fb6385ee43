// Stand-in for kotlin.collections.CollectionsKt (addAll) under a renamed name.
package app.collections;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class ListAppender {
    private ListAppender() {
    }

    public static <T> boolean addAll(Collection<? super T> c, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(c, elements);
    }
}
