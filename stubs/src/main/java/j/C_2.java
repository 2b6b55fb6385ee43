// Stand-in for androidx.collection.MutableScatterSet under its R8 name (a = metadata, b = elements; a(x) add, b() clear, c(x) contains, g() isEmpty).
package j;

import java.util.Arrays;
import java.util.LinkedHashSet;

public final class C_2 {
    private final LinkedHashSet<Object> set = new LinkedHashSet<>();
    public long[] a;
    public Object[] b;

    public C_2() {
        sync();
    }

    public boolean a(Object element) {
        boolean added = set.add(element);
        sync();
        return added;
    }

    public void b() {
        set.clear();
        sync();
    }

    public boolean c(Object element) {
        return set.contains(element);
    }

    public boolean g() {
        return set.isEmpty();
    }

    // Slot i holds the i-th element; a metadata byte of 0 marks it full, 0x80 empty (the last group reads 7 slots).
    private void sync() {
        int groups = set.size() / 8 + 1;
        b = Arrays.copyOf(set.toArray(), groups * 8);
        a = new long[groups + 1];
        Arrays.fill(a, 0x8080808080808080L);
        for (int i = 0; i < set.size(); i++) {
            a[i >> 3] &= ~(0x80L << ((i & 7) * 8));
        }
    }
}
