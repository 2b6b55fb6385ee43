/*
 * Immutable holder of a count, a scale factor and an items list, kept as given.
 */
package pdf.pages;

import java.util.ArrayList;
import java.util.List;

public final class ImageSpec {
    public final float scale;

    public ImageSpec(int count, float scale, List items, ArrayList extras) {
        this.count = count;
        this.items = items;
        this.scale = scale;
    }
    public final int count;


    public final Object items;
}
