/*
 * Immutable holder of a scale factor and two lists, the lists kept as Object and not copied.
 */
package pdf.pages;

import java.util.List;

public final class StampItem {
    public final float scale;

    public StampItem(float scale, List first, List second) {
        this.first = first;
        this.scale = scale;
        this.second = second;
    }
    public final Object first;


    public final Object second;
}
