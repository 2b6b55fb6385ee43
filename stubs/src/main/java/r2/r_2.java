// Stand-in for kotlin.text.StringsKt (StringsKt__StringsJVMKt / number conversions) under its R8 name.
package r2;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    public static boolean G(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static String K(String s, char oldChar, char newChar) {
        return StringsKt.replace(s, oldChar, newChar, false);
    }

    public static String L(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    public static boolean M(String s, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(s, prefix, ignoreCase);
    }

    public static Integer N(int radix, String s) {
        return StringsKt.toIntOrNull(s, radix);
    }

    public static Integer O(String s) {
        return StringsKt.toIntOrNull(s);
    }

    public static Long Q(String s) {
        return StringsKt.toLongOrNull(s);
    }
}
