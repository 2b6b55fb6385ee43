// Stand-in for kotlin.text.StringsKt under a renamed name.
package strings;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean contains(CharSequence s, char c) {
        return kotlin.text.StringsKt.contains(s, c, false);
    }

    public static int indexOf(CharSequence s, char c, int start, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(s, c, start, ignoreCase);
    }

    public static boolean isBlankText(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }

    public static String removePrefix(String s, String prefix) {
        return kotlin.text.StringsKt.removePrefix(s, prefix);
    }

    public static void requireNonNegativeLimit(int limit) {
        kotlin.text.StringsKt.requireNonNegativeLimit(limit);
    }

    public static String take(int n, String s) {
        return kotlin.text.StringsKt.take(s, n);
    }

    public static CharSequence trim(CharSequence s) {
        return kotlin.text.StringsKt.trim(s);
    }
}
