// Stand-in for kotlin.text.StringsKt (startsWith) under a renamed name.
package app.text;

public final class NumberParser {
    private NumberParser() {
    }

    public static boolean startsWith(String s, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(s, prefix, ignoreCase);
    }
}
