// Stand-in for kotlin.collections.CollectionsKt (joinToString, plus) under a renamed name.
package collections;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class Lists {
    private Lists() {
    }

    public static String join(Iterable<?> it, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return V1.l_2.x0(it, separator, prefix, postfix, transform, mask);
    }

    public static <T> ArrayList<T> plus(Collection<? extends T> c, T e) {
        return V1.l_2.C0(c, e);
    }

}
