// Stand-in for kotlin.collections.CollectionsKt (__CollectionsKt part) under its R8 name.
package V1;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class m_2 {
    private m_2() {
    }

    public static <T> List<T> d0(T[] elements) {
        return ArraysKt.asList(elements);
    }

    public static void h0() {
        CollectionsKt.throwIndexOverflow();
    }
}
