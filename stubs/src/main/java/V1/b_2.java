// Stand-in for kotlin.collections.AbstractList.IteratorImpl under its R8 name (one class with collections.IndexedIterator).
package V1;

public class b_2 extends collections.IndexedIterator {
    public b_2(int kind, Iterable items) {
        super(kind, items);
    }
}
