// Stand-in for kotlin.text.StringsKt (isBlank) under a renamed name.
package text;

public final class Texts {
    private Texts() {
    }

    public static boolean isBlank(CharSequence s) {
        return kotlin.text.StringsKt.isBlank(s);
    }
}
