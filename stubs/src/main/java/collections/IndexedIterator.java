// Stand-in for kotlin.collections.AbstractList.IteratorImpl under a renamed name (R8-merged constructor with an ignored int).
package collections;

import java.util.Iterator;

public class IndexedIterator implements Iterator {
    private final Iterator it;

    public IndexedIterator(int kind, Iterable items) {
        this.it = items.iterator();
    }

    @Override
    public boolean hasNext() {
        return it.hasNext();
    }

    @Override
    public Object next() {
        return it.next();
    }
}
