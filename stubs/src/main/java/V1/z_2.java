// Stand-in for kotlin.collections.SetsKt under its R8 name.
package V1;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class z_2 {
    private z_2() {
    }

    public static <T> Set<T> V(Set<? extends T> set, T e) {
        return SetsKt.minus(set, e);
    }

    public static <T> Set<T> W(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }

    public static <T> Set<T> X(Set<? extends T> set, Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }

    public static <T> Set<T> Y(Set<? extends T> set, T e) {
        return SetsKt.plus(set, e);
    }

    @SafeVarargs
    public static <T> Set<T> Z(T... elements) {
        return SetsKt.setOf(elements);
    }
}
