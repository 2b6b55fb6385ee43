// Stand-in for kotlin.Pair under a renamed name.
package tuples;

public class NameValuePair extends base.Pair {
    public NameValuePair(Object first, Object second) {
        super(first, second);
    }
}
