/*
 * Immutable holder of an x and y offset plus a list of items, stored without copying.
 */
package pdf.pages;

import java.util.List;

public final class Bounds {
    public final float offsetX;

    public Bounds(float offsetX, float offsetY, List items) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.items = items;
    }
    public final float offsetY;


    public final List items;
}
