// Stand-in for an R8-merged foundation lambda under its R8 name (kind 12: the key of items(list, key) for an index, key(list[index])).
package p;

import java.util.List;

public final class d1_2 implements i2.c_2 {
    public final i2.c_2 key;
    public final List items;

    public d1_2(i2.c_2 key, int kind, List items) {
        this.key = key;
        this.items = items;
    }

    @Override
    public Object f(Object index) {
        return key.f(items.get(((Number) index).intValue()));
    }
}
