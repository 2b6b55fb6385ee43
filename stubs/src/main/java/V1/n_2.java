// Stand-in for kotlin.collections.CollectionsKt (__IterablesKt part) under its R8 name.
package V1;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static int i0(Iterable<?> it) {
        return CollectionsKt.collectionSizeOrDefault(it, 10);
    }
}
