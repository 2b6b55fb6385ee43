// Stand-in for kotlin.collections.ArraysKt (copyOfRange) under a renamed name.
package collections;

public final class ArrayOps {
    private ArrayOps() {
    }

    public static byte[] copyRange(byte[] a, int from, int to) {
        return V1.k_2.d0(a, from, to);
    }
}
