// Stand-in for kotlin.text.StringsKt under a renamed name.
package app.strings;

import java.util.List;
import kotlin.text.StringsKt;

public final class StringTools {
    private StringTools() {
    }

    public static boolean contains(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    // lastIndexOf$default without ignoreCase: bit 1 of the mask defaults startIndex to the last index.
    public static int lastIndexOf(CharSequence s, char c, int start, int mask) {
        return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? s.length() - 1 : start, false);
    }

    public static String padStart(int length, String s) {
        return StringsKt.padStart(s, length, ' ');
    }

    // split$default without ignoreCase: a defaulted limit arrives as 0, its default.
    public static List<String> split(CharSequence s, char[] delimiters, int limit, int mask) {
        return StringsKt.split(s, delimiters, false, limit);
    }

    public static String substringAfter(String s, String delimiter) {
        return StringsKt.substringAfter(s, delimiter, s);
    }

}
