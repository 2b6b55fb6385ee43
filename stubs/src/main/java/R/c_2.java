// Stand-in for the iterator of a kotlin.sequences.Sequence (GeneratorSequence's) under its R8 name.
package R;

import java.util.Iterator;

public final class c_2 implements Iterator {
    private final Iterator it;

    public c_2(kotlin.sequences.Sequence sequence) {
        this.it = sequence.iterator();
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
