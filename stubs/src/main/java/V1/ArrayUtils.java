// Stand-in for kotlin.collections.CollectionsKt (throwIndexOverflow) under a renamed name.
package V1;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static void h0() {
        m_2.h0();
    }
}
