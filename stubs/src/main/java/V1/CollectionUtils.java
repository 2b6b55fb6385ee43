// Stand-in for kotlin.collections.CollectionsKt (collectionSizeOrDefault) under a renamed name.
package V1;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int i0(Iterable<?> it) {
        return n_2.i0(it);
    }
}
