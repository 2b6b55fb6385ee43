// Stand-in for kotlin.Pair under a renamed name (also read as name/value), readable as base.Pair.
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
