/*
 * Counts occurrences of string keys in a HashMap, which the readers use to tally features such as
 * links, deletions and underline as they meet them. increment adds one per call and count reads
 * the tally back; a key that was never incremented reads as 0. The constructor argument is stored
 * as flag and selects a branch in each method, but the outcome does not depend on it.
 */
package app.docx.reader;

import java.util.HashMap;

public final class TagCounter {
    public final int flag;
    /**
     * Maps each key passed to increment to its boxed running count.
     */
    public final HashMap counts;

    /**
     * counts starts out empty for any cycles value.
     */
    public TagCounter(int cycles) {
        this.flag = cycles;
        if (cycles != 1) {
            if (cycles != 2) {
                if (cycles != 3) {
                    if (cycles != 4) {
                        if (cycles != 5) {
                            this.counts = new HashMap();
                        } else {
                            this.counts = new HashMap();
                        }
                    } else {
                        this.counts = new HashMap();
                    }
                } else {
                    this.counts = new HashMap();
                }
            } else {
                this.counts = new HashMap();
            }
        } else {
            this.counts = new HashMap();
        }
    }

    /**
     * The first call for a key stores 1 and later calls add one to the stored value, so three
     * calls with "link" leave 3.
     */
    public final void increment(String str) {
        switch (this.flag) {
            case 0:
                HashMap hashMap = this.counts;
                Integer num = (Integer) hashMap.get(str);
                hashMap.put(str, Integer.valueOf((num != null ? num.intValue() : 0) + 1));
                break;
            case 1:
                HashMap hashMap2 = this.counts;
                Integer num2 = (Integer) hashMap2.get(str);
                hashMap2.put(str, Integer.valueOf((num2 != null ? num2.intValue() : 0) + 1));
                break;
            case 2:
                HashMap hashMap3 = this.counts;
                Integer num3 = (Integer) hashMap3.get(str);
                hashMap3.put(str, Integer.valueOf((num3 != null ? num3.intValue() : 0) + 1));
                break;
            case 3:
                HashMap hashMap4 = this.counts;
                Integer num4 = (Integer) hashMap4.get(str);
                hashMap4.put(str, Integer.valueOf((num4 != null ? num4.intValue() : 0) + 1));
                break;
            case 4:
                HashMap hashMap5 = this.counts;
                Integer num5 = (Integer) hashMap5.get(str);
                hashMap5.put(str, Integer.valueOf((num5 != null ? num5.intValue() : 0) + 1));
                break;
            default:
                HashMap hashMap6 = this.counts;
                Integer num6 = (Integer) hashMap6.get(str);
                hashMap6.put(str, Integer.valueOf((num6 != null ? num6.intValue() : 0) + 1));
                break;
        }
    }

    /**
     * Returns 0 rather than null for a key never incremented, so callers can compare the result
     * directly.
     */
    public final int count(String str) {
        switch (this.flag) {
            case 0:
                Integer num = (Integer) this.counts.get(str);
                return num != null ? num.intValue() : 0;
            case 1:
                Integer num2 = (Integer) this.counts.get(str);
                return num2 != null ? num2.intValue() : 0;
            case 2:
                Integer num3 = (Integer) this.counts.get(str);
                return num3 != null ? num3.intValue() : 0;
            case 3:
                Integer num4 = (Integer) this.counts.get(str);
                return num4 != null ? num4.intValue() : 0;
            case 4:
                Integer num5 = (Integer) this.counts.get(str);
                return num5 != null ? num5.intValue() : 0;
            default:
                Integer num6 = (Integer) this.counts.get(str);
                return num6 != null ? num6.intValue() : 0;
        }
    }
}
