package slides;

import java.util.ArrayList;
import java.util.List;

/** The slide parts of a presentation in show order, and notes about how the order was found. */
public final class SlidePlan {
    public final ArrayList notes;
    public final List order;

    public SlidePlan(ArrayList notes, List order) {
        this.notes = notes;
        this.order = order;
    }
}
