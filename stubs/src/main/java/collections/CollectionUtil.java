// Stand-in for kotlin.collections.CollectionsKt (___CollectionsKt part) under a renamed name.
package collections;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static <T> List<T> distinct(Iterable<? extends T> it) {
        return CollectionsKt.distinct(it);
    }

    public static <T> List<T> drop(Iterable<? extends T> it, int n) {
        return CollectionsKt.drop(it, n);
    }

    public static <T> List<T> filter(Iterable<? extends T> it, Function1 predicate) {
        return CollectionsKt.filter(it, predicate);
    }

    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T firstOrNull(Iterable<? extends T> it) {
        return CollectionsKt.firstOrNull(it);
    }

    public static <T> T getOrNull(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static String joinToString(Iterable<?> it, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return V1.l_2.x0(it, separator, prefix, postfix, transform, mask);
    }

    public static <T> T lastOrNull(List<? extends T> list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static <T> List<T> plus(Collection<? extends T> c, Iterable<? extends T> more) {
        return CollectionsKt.plus(c, more);
    }

    public static <T> List<T> plusElement(Collection<? extends T> c, T e) {
        return CollectionsKt.plus(c, e);
    }

    public static <T> T single(Iterable<? extends T> it) {
        return CollectionsKt.single(it);
    }

    public static <T> List<T> sizesOf(List<? extends T> list) {
        return CollectionsKt.toList(list);
    }

    public static <T> List<T> sortedBy(Iterable<? extends T> it, Function1 selector) {
        return CollectionsKt.sortedBy(it, selector);
    }

    public static <T> List<T> toList(Iterable<? extends T> it) {
        return CollectionsKt.toList(it);
    }

    public static <T> Set<T> toSet(Iterable<? extends T> it) {
        return CollectionsKt.toSet(it);
    }
}
