package app.callback;

import java.util.List;

/**
 * Turns one item's percent into the whole list's: item index of items.size() at p% reports
 * (index × 100 + p) / size. kind is always 1, the one lambda of this shape.
 */
public final class ItemCallback implements i2.c_2 {
    public final int index;
    public final i2.c_2 progress;
    public final List items;

    public ItemCallback(int index, int kind, i2.c_2 progress, List items) {
        this.index = index;
        this.progress = progress;
        this.items = items;
    }

    @Override
    public final Object f(Object percent) {
        return progress.f((index * 100 + ((Integer) percent).intValue()) / items.size());
    }
}
