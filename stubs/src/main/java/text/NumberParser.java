// Stand-in for kotlin.text.StringsKt (toFloatOrNull) under a renamed name.
package text;

public final class NumberParser {
    private NumberParser() {
    }

    public static Float toFloatOrNull(String s) {
        return kotlin.text.StringsKt.toFloatOrNull(s);
    }
}
