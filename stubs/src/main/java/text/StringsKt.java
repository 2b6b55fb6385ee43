// Stand-in for kotlin.text.StringsKt under a renamed name.
package text;

public final class StringsKt {
    private StringsKt() {
    }

    public static boolean contains(CharSequence s, char c) {
        return kotlin.text.StringsKt.contains(s, c, false);
    }

    // lastIndexOf$default without ignoreCase: bit 1 of the mask defaults startIndex to the last index.
    public static int lastIndexOf(CharSequence s, char c, int start, int mask) {
        return kotlin.text.StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? s.length() - 1 : start, false);
    }

}
