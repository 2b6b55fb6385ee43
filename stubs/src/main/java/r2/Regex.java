// Stand-in for kotlin.text.Regex under a renamed name.
package r2;

public class Regex extends h_2 {
    public Regex(String pattern, int unused) {
        super(pattern);
    }
}
