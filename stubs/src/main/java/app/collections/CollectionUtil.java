// Stand-in for kotlin.collections.CollectionsKt (joinToString) under a renamed name.
package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static String joinToString(Iterable<?> it, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int mask) {
        return V1.l_2.x0(it, separator, prefix, postfix, transform, mask);
    }

}
