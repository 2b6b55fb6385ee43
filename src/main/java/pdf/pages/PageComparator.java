package pdf.pages;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import tuples.NameValuePair;

import support.ColorFactory;

import app.download.MediaEntry;
import app.download.WorkItem;
import app.format.Cue;

/**
 * Holds many orderings in one class, with kind picking the field and the direction. Callers must
 * pass the element type their kind expects, or the cast fails.
 */
public final class PageComparator implements Comparator {
    public final int kind;

    public PageComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 order map entries by integer key.
                return ColorFactory.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 1:
                // Kinds 1 and 14 pass the arguments swapped, so they order numbers the reverse way
                // from the other numeric kinds.
                return ColorFactory.compareValues(((Number) obj2).intValue(), ((Number) obj).intValue());
            case 2:
                return ColorFactory.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 3:
                return ColorFactory.compareValues(((LayoutItem) obj).order, ((LayoutItem) obj2).order);
            case 4:
                return ColorFactory.compareValues(((Bounds) obj).offsetX, ((Bounds) obj2).offsetX);
            case 5:
                return ColorFactory.compareValues(((LayoutItem) obj).order, ((LayoutItem) obj2).order);
            case 6:
                return ColorFactory.compareValues(((LayoutItem) obj).position, ((LayoutItem) obj2).position);
            case 7:
                return ColorFactory.compareValues(((LayoutItem) obj).order, ((LayoutItem) obj2).order);
            case 8:
                return ColorFactory.compareValues(((Cue) obj).startMs, ((Cue) obj2).startMs);
            case 9:
                return ColorFactory.compareValues(((Cue) obj).startMs, ((Cue) obj2).startMs);
            case 10:
                // Kind 10 also swaps the arguments, so pairs with longer byte arrays come first.
                return ColorFactory.compareValues(((byte[]) ((NameValuePair) obj2).first).length, ((byte[]) ((NameValuePair) obj).first).length);
            case 11:
                // Kinds 11 and 12 swap the arguments on addedAt, reversing the order compared with
                // kinds 8, 9 and 13.
                return ColorFactory.compareValues(((MediaEntry) obj2).addedAt, ((MediaEntry) obj).addedAt);
            case 12:
                return ColorFactory.compareValues(((WorkItem) obj2).addedAt, ((WorkItem) obj).addedAt);
            case 13:
                // Kind 13 compares file modification times in argument order.
                return ColorFactory.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 14:
                return ColorFactory.compareValues(((Number) obj2).intValue(), ((Number) obj).intValue());
            default:
                // Any kind not listed orders pairs by their integer second value.
                return ColorFactory.compareValues((Integer) ((NameValuePair) obj).second, (Integer) ((NameValuePair) obj2).second);
        }
    }
}
