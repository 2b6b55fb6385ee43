// Stand-in for androidx.compose.runtime.collection.MutableVector under its R8 name (b = add, n = removeAt, l = isNotEmpty, j = size).
package N;

import java.util.Arrays;

public final class d_2 {
    private Object[] a;
    public int j;

    public d_2(Object[] content) {
        this.a = content;
    }

    public void b(Object element) {
        if (j == a.length) {
            a = Arrays.copyOf(a, Math.max(16, j * 2));
        }
        a[j++] = element;
    }

    public boolean l() {
        return j != 0;
    }

    public Object n(int index) {
        Object element = a[index];
        System.arraycopy(a, index + 1, a, index, j - index - 1);
        a[--j] = null;
        return element;
    }
}
