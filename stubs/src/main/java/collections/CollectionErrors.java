// Stand-in for kotlin.collections.CollectionsKt (throwIndexOverflow) under a renamed name.
package collections;

import kotlin.collections.CollectionsKt;

public final class CollectionErrors {
    private CollectionErrors() {
    }

    public static void indexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
