// Stand-in for kotlin.text.StringsKt (repeat) under a renamed name.
package r2;

public final class NumberParser {
    private NumberParser() {
    }

    public static String J(int n, String s) {
        return kotlin.text.StringsKt.repeat(s, n);
    }
}
