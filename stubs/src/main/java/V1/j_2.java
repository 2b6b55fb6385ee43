// Stand-in for kotlin.collections.ArrayDeque under its R8 name (a = size), over the real one.
package V1;

import java.util.AbstractList;

import kotlin.collections.ArrayDeque;

public final class j_2<E> extends AbstractList<E> {
    private final ArrayDeque<E> deque = new ArrayDeque<>();

    public int a() {
        return deque.size();
    }

    @Override
    public E get(int index) {
        return deque.get(index);
    }

    @Override
    public int size() {
        return deque.size();
    }

    @Override
    public void add(int index, E element) {
        deque.add(index, element);
    }

    @Override
    public E remove(int index) {
        return deque.remove(index);
    }
}
