// Stand-in for androidx.compose.runtime.collection.MutableVector (of semantics nodes) under a renamed name.
package app.containers;

import java.util.ArrayList;
import java.util.List;

public final class NodeStack {
    private final ArrayList<Object> items = new ArrayList<>();
    public int size;

    public NodeStack(Object[] initial) {
    }

    public void insertAll(List<?> elements, int index) {
        items.addAll(index, elements);
        size = items.size();
    }

    public boolean isNotEmpty() {
        return size != 0;
    }

    public Object removeAt(int index) {
        Object removed = items.remove(index);
        size = items.size();
        return removed;
    }
}
