// Stand-in for kotlin.Pair under its R8 name (b = first, i = second): the bottom of the pair chain, readable under every other name.
package U1;

public class h_2 extends app.core.NameValuePair {
    public h_2(Object first, Object second) {
        super(first, second);
    }
}
