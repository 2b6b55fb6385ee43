// Stand-in for kotlin.collections.CollectionsKt (first, joinToString, last, sumOfFloat, take, toList) under a renamed name.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static String joinToString(Iterable<?> it, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return V1.l_2.x0(it, separator, prefix, postfix, transform, mask);
    }

    public static <T> T last(List<? extends T> list) {
        return CollectionsKt.last(list);
    }

    public static float sumOfFloat(Iterable<Float> it) {
        return CollectionsKt.sumOfFloat(it);
    }

    public static <T> List<T> take(Iterable<? extends T> it, int n) {
        return CollectionsKt.take(it, n);
    }

    public static <T> List<T> toList(Iterable<? extends T> it) {
        return CollectionsKt.toList(it);
    }
}
