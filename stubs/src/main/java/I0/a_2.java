// Stand-in for androidx.collection.internal.ContainerHelpers under its R8 name (a = EMPTY_INTS and binarySearch, b = EMPTY_OBJECTS).
package I0;

public final class a_2 {
    public static final int[] a = new int[0];
    public static final Object[] b = new Object[0];

    private a_2() {
    }

    public static int a(int[] array, int size, int value) {
        return java.util.Arrays.binarySearch(array, 0, size, value);
    }
}
