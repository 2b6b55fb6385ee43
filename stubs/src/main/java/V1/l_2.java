// Stand-in for kotlin.collections.CollectionsKt (___CollectionsKt part) under its R8 name.
package V1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class l_2 {
    private l_2() {
    }

    public static <T extends Comparable<? super T>> T A0(Iterable<T> it) {
        return CollectionsKt.maxOrThrow(it);
    }

    public static <T> ArrayList<T> B0(Collection<? extends T> c, Iterable<? extends T> more) {
        return (ArrayList<T>) CollectionsKt.plus(c, more);
    }

    public static <T> ArrayList<T> C0(Collection<? extends T> c, T e) {
        return (ArrayList<T>) CollectionsKt.plus(c, e);
    }

    public static <T> List<T> G0(Iterable<? extends T> it, Comparator<? super T> cmp) {
        return CollectionsKt.sortedWith(it, cmp);
    }

    public static <T> List<T> I0(List<? extends T> list, int n) {
        return CollectionsKt.take(list, n);
    }

    public static byte[] J0(Collection<Byte> c) {
        return CollectionsKt.toByteArray(c);
    }

    public static int[] L0(Collection<Integer> c) {
        return CollectionsKt.toIntArray(c);
    }

    public static <T> List<T> M0(Iterable<? extends T> it) {
        return CollectionsKt.toList(it);
    }

    public static <T> List<T> O0(Collection<? extends T> c) {
        return CollectionsKt.toMutableList(c);
    }

    public static <T> Set<T> P0(Iterable<? extends T> it) {
        return CollectionsKt.toSet(it);
    }

    public static <T> List<T> n0(Iterable<? extends T> it) {
        return CollectionsKt.distinct(it);
    }

    public static <T> List<T> o0(Iterable<? extends T> it, int n) {
        return CollectionsKt.drop(it, n);
    }

    public static <T> List<T> p0(List<? extends T> list) {
        return CollectionsKt.dropLast(list, 1);
    }

    public static <T> T q0(Iterable<? extends T> it) {
        return CollectionsKt.first(it);
    }

    public static <T> T r0(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    public static <T> T s0(Iterable<? extends T> it) {
        return CollectionsKt.firstOrNull(it);
    }

    public static <T> T t0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T u0(List<? extends T> list, int index) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString$default with R8's dropped limit/truncated; mask bit 5 = transform defaulted. */
    public static String x0(Iterable<?> it, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return CollectionsKt.joinToString(it, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static <T> T y0(List<? extends T> list) {
        return CollectionsKt.last(list);
    }
}
