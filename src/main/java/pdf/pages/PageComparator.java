/*
 * One Comparator class whose kind, fixed at construction, selects among sixteen orderings over
 * unrelated element types. Each case casts both arguments, so a comparator may only sort elements
 * of the type its kind expects. Kinds 1, 10, 11, 12 and 14 pass the arguments swapped and sort
 * descending. The rest sort ascending.
 */
package pdf.pages;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import tuples.NameValuePair;


import app.download.MediaEntry;
import app.download.WorkItem;
import app.format.Cue;
import kotlin.comparisons.ComparisonsKt;

public final class PageComparator implements Comparator {
    /**
     * Any kind outside 0..14 falls to the default case, which orders NameValuePair entries by
     * their Integer second value.
     */
    public final int kind;

    public PageComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 1:
                return ComparisonsKt.compareValues(((Number) obj2).intValue(), ((Number) obj).intValue());
            case 2:
                return ComparisonsKt.compareValues((Integer) ((Map.Entry) obj).getKey(), (Integer) ((Map.Entry) obj2).getKey());
            case 3:
                return ComparisonsKt.compareValues(((LayoutItem) obj).order, ((LayoutItem) obj2).order);
            case 4:
                return ComparisonsKt.compareValues(((Bounds) obj).offsetX, ((Bounds) obj2).offsetX);
            case 5:
                return ComparisonsKt.compareValues(((LayoutItem) obj).order, ((LayoutItem) obj2).order);
            case 6:
                return ComparisonsKt.compareValues(((LayoutItem) obj).position, ((LayoutItem) obj2).position);
            case 7:
                return ComparisonsKt.compareValues(((LayoutItem) obj).order, ((LayoutItem) obj2).order);
            case 8:
                return ComparisonsKt.compareValues(((Cue) obj).startMs, ((Cue) obj2).startMs);
            case 9:
                return ComparisonsKt.compareValues(((Cue) obj).startMs, ((Cue) obj2).startMs);
            case 10:
                // Orders pairs by the length of the byte array in first, longest first.
                return ComparisonsKt.compareValues(((byte[]) ((NameValuePair) obj2).first).length, ((byte[]) ((NameValuePair) obj).first).length);
            case 11:
                return ComparisonsKt.compareValues(((MediaEntry) obj2).addedAt, ((MediaEntry) obj).addedAt);
            case 12:
                return ComparisonsKt.compareValues(((WorkItem) obj2).addedAt, ((WorkItem) obj).addedAt);
            case 13:
                // Orders files by modification time, oldest first.
                return ComparisonsKt.compareValues(((File) obj).lastModified(), ((File) obj2).lastModified());
            case 14:
                return ComparisonsKt.compareValues(((Number) obj2).intValue(), ((Number) obj).intValue());
            default:
                return ComparisonsKt.compareValues((Integer) ((NameValuePair) obj).second, (Integer) ((NameValuePair) obj2).second);
        }
    }
}
