// Stand-in for kotlin.text.StringsKt under a renamed name.
package r2;

public final class StringsKt {
    private StringsKt() {
    }

    public static CharSequence A0(CharSequence s) {
        return kotlin.text.StringsKt.trim(s);
    }

    public static CharSequence C0(CharSequence s) {
        return kotlin.text.StringsKt.trimEnd(s);
    }

    public static boolean d0(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }

    public static int indexOf(CharSequence s, char c, int start, int mask) {
        return kotlin.text.StringsKt.indexOf(s, c, start, false);
    }
}
