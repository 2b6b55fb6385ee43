// Stand-in for kotlin.ranges.LongRange under its R8 name (b = first, i = last).
package o2;

public class f_2 {
    public final long b;
    public final long i;

    public f_2(long first, long last) {
        b = first;
        i = last;
    }
}
