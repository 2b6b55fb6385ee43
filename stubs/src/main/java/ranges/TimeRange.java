// Stand-in for kotlin.ranges.LongRange under a renamed name.
package ranges;

public class TimeRange extends o2.f_2 {
    public TimeRange(long first, long last) {
        super(first, last);
    }
}
