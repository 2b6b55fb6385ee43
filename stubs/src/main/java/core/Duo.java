// Stand-in for kotlin.Pair under a renamed name.
package core;

public class Duo extends base.Pair {
    public Duo(Object first, Object second) {
        super(first, second);
    }
}
