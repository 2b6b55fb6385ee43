// Stand-in for kotlin.collections.CollectionsKt (__MutableCollectionsKt part) under its R8 name.
package V1;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class r_2 {
    private r_2() {
    }

    public static <T> boolean k0(Collection<? super T> c, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(c, elements);
    }

    public static <T> boolean l0(List<T> list, Function1 predicate) {
        return CollectionsKt.removeAll(list, predicate);
    }
}
