/*
 * Mutable tallies: a total, success and failure counts, a flag, and per-key counts. The
 * LinkedHashMap keeps the per-key counts in first-insertion order. increment adds one under a key,
 * and sumCounts adds up every per-key value.
 */
package app.export;


import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class TallyCounter {

    public int totalCount;

    public final LinkedHashMap countsByKey = new LinkedHashMap();

    public int failureCount;

    public int successCount;

    public boolean marked;

    /**
     * Returns 0 for an empty map. The int sum wraps silently if the counts are extremely large.
     */
    public final int sumCounts() {
        Collection values = this.countsByKey.values();
        Intrinsics.checkNotNullExpressionValue(values, "<get-values>(...)");
        Iterator it = values.iterator();
        int sum = 0;
        while (true) {
            Iterator it2 = (Iterator) it;
            if (!it2.hasNext()) {
                return sum;
            }
            sum += ((Number) it2.next()).intValue();
        }
    }

    public final void increment(String key) {
        LinkedHashMap linkedHashMap = this.countsByKey;
        Integer num = (Integer) linkedHashMap.get(key);
        // A missing key counts as 0, so the first increment stores 1. Repeated calls with the same
        // key raise that single entry.
        linkedHashMap.put(key, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
    }
}
