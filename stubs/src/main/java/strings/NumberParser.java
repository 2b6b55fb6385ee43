// Stand-in for kotlin.text.StringsKt (toIntOrNull) under a renamed name.
package strings;

public final class NumberParser {
    private NumberParser() {
    }

    public static Integer toIntOrNull(String s) {
        return kotlin.text.StringsKt.toIntOrNull(s);
    }
}
