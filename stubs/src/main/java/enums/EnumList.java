// Stand-in for kotlin.enums.EnumEntries under a renamed name: the entries list of an enum, over the real one.
package enums;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public class EnumList<E extends Enum<E>> extends AbstractList<E> implements EnumEntries<E>, RandomAccess {
    private final List<E> entries;

    public EnumList(E[] values) {
        this.entries = EnumEntriesKt.enumEntries(values);
    }

    @Override
    public E get(int index) {
        return entries.get(index);
    }

    @Override
    public int size() {
        return entries.size();
    }
}
