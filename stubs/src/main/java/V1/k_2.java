// Stand-in for kotlin.collections.ArraysKt under its R8 name.
package V1;

import kotlin.collections.ArraysKt;

public final class k_2 {
    private k_2() {
    }

    /** copyInto$default with endIndex dropped by R8; mask bits 1, 2 = destOffset, from defaulted. */
    public static int[] b0(int[] src, int[] dst, int destOffset, int from, int mask) {
        return ArraysKt.copyInto(src, dst, (mask & 2) != 0 ? 0 : destOffset, (mask & 4) != 0 ? 0 : from, src.length);
    }

    /** joinToString$default(IntArray) with only the separator kept; mask bit 0 = separator defaulted. */
    public static String l0(int[] a, CharSequence separator, int mask) {
        return ArraysKt.joinToString(a, (mask & 1) != 0 ? ", " : separator, "", "", -1, "...", null);
    }

}
