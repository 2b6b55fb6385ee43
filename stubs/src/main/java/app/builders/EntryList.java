// Stand-in for kotlin.collections.builders.ListBuilder under a renamed name, over the real one.
package app.builders;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

import kotlin.collections.CollectionsKt;

public final class EntryList<E> extends AbstractList<E> implements RandomAccess {
    private final List<E> list;

    public EntryList() {
        this(CollectionsKt.createListBuilder());
    }

    private EntryList(List<E> list) {
        this.list = list;
    }

    public EntryList<E> build() {
        return new EntryList<>(CollectionsKt.build(list));
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public void add(int index, E element) {
        list.add(index, element);
    }
}
