/*
 * Block holding a list of items and whether the list is ordered.
 */
package app.markup;

import java.util.List;

public final class ListBlock implements Block {
    public final boolean ordered;
    public final Object items;

    public ListBlock(List items, boolean ordered) {
        this.ordered = ordered;
        this.items = items;
    }
}
