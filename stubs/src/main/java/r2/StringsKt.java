// Stand-in for kotlin.text.StringsKt under a renamed name.
package r2;

public final class StringsKt {
    private StringsKt() {
    }

    public static int indexOf(CharSequence s, char c, int start, int mask) {
        return kotlin.text.StringsKt.indexOf(s, c, start, false);
    }
}
