// Stand-in for kotlin.text.StringsKt (StringsKt__StringsKt / ___StringsKt) under its R8 name.
package r2;

import java.util.List;
import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {
    }

    public static boolean S(CharSequence s, char c) {
        return StringsKt.contains(s, c, false);
    }

    // $default forms: a defaulted argument arrives as 0/false, which is already its default,
    // except lastIndexOf's startIndex (bit 1), whose default is the last index.
    public static int a0(CharSequence s, char c, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, c, start, ignoreCase);
    }

    public static int b0(CharSequence s, String other, int start, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(s, other, start, ignoreCase);
    }

    public static int f0(CharSequence s, char c, int start, int mask) {
        return StringsKt.lastIndexOf(s, c, (mask & 2) != 0 ? s.length() - 1 : start, false);
    }

    public static int g0(CharSequence s, String other, boolean ignoreCase, int mask) {
        return StringsKt.lastIndexOf(s, other, s.length() - 1, ignoreCase);
    }

    public static q2.e_2 h0(CharSequence s) {
        return new q2.e_2(StringsKt.lineSequence(s), line -> line);
    }

    /** padStart specialised by R8 with its pad character folded in: '0' (the batch-rename "补零" digits). */
    public static String j0(int length, String s) {
        return StringsKt.padStart(s, length, '0');
    }

    public static List<String> q0(CharSequence s, char[] delimiters, int limit, int mask) {
        return StringsKt.split(s, delimiters, false, limit);
    }

    public static List<String> r0(CharSequence s, String[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

}
