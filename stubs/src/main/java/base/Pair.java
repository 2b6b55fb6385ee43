// Stand-in for kotlin.Pair under a renamed name, also readable as U1.h_2.
package base;

public class Pair extends U1.h_2 {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        super(first, second);
        this.first = first;
        this.second = second;
    }
}
