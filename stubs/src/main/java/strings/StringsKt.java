// Stand-in for kotlin.text.StringsKt under a renamed name.
package strings;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean contains(CharSequence s, char c) {
        return kotlin.text.StringsKt.contains(s, c, false);
    }

    /**
     * mask is ignored here, so start and ignoreCase always apply as passed, unlike Kotlin's
     * default-argument bridge, where a set mask bit selects the default.
     */
    public static int indexOf(CharSequence s, char c, int start, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.indexOf(s, c, start, ignoreCase);
    }

}
