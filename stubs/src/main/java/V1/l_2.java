// Stand-in for kotlin.collections.CollectionsKt (___CollectionsKt part) under its R8 name.
package V1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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

    public static <T> List<T> p0(List<? extends T> list) {
        return CollectionsKt.dropLast(list, 1);
    }

    /** joinToString$default with R8's dropped limit/truncated; mask bit 5 = transform defaulted. */
    public static String x0(Iterable<?> it, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        // Unlike Kotlin's joinToString$default, a masked separator gets no ", " default, and a
        // null prefix or postfix becomes empty because it is null, not because of a mask bit.
        return CollectionsKt.joinToString(it, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix,
                -1, "...", (mask & 32) != 0 ? null : transform);
    }

}
