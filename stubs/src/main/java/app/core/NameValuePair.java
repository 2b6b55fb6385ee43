// Stand-in for kotlin.Pair under a renamed name, readable as core.NameValuePair.
package app.core;

public class NameValuePair extends core.NameValuePair {
    public NameValuePair(Object first, Object second) {
        super(first, second);
    }
}
