// Stand-in for kotlin.Pair under a renamed name (also read as name/value), readable as base.Pair and U1.h_2.
package core;

public class NameValuePair extends base.Pair {
    public final Object name;
    public final Object value;

    public NameValuePair(Object first, Object second) {
        super(first, second);
        this.name = first;
        this.value = second;
    }
}
