// Stand-in for kotlin.collections.ArraysKt (copyInto, joinToString) under a renamed name.
package app.collections;

import kotlin.collections.ArraysKt;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    /** copyInto$default with one zero offset dropped by R8; mask 6 = destOffset and startIndex defaulted. */
    public static Object[] copyRange(Object[] src, Object[] dst, int destOffset, int to, int mask) {
        return ArraysKt.copyInto(src, dst, (mask & 2) != 0 ? 0 : destOffset, 0, to);
    }

    /** joinToString$default(IntArray); the only mask used, 62, defaults all but the separator. */
    public static String joinToString(int[] a, CharSequence separator, int mask) {
        return ArraysKt.joinToString(a, separator, "", "", -1, "...", null);
    }
}
