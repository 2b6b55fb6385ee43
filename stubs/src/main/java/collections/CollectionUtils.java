// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under a renamed name.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSize(Iterable<?> it) {
        return CollectionsKt.collectionSizeOrDefault(it, 10);
    }

    public static int collectionSizeOrDefault(Iterable<?> it) {
        return CollectionsKt.collectionSizeOrDefault(it, 10);
    }

    public static int sizeHint(Iterable<?> it) {
        return CollectionsKt.collectionSizeOrDefault(it, 10);
    }

    public static int sizeOf(Iterable<?> it) {
        return CollectionsKt.collectionSizeOrDefault(it, 10);
    }

    public static int sizeOrDefault(Iterable<?> it) {
        return CollectionsKt.collectionSizeOrDefault(it, 10);
    }
}
