// Stand-in for kotlin.text.StringsKt (StringsKt__StringsJVMKt / number conversions) under its R8 name.
package r2;

import kotlin.text.StringsKt;

public final class r_2 {
    private r_2() {
    }

    public static String K(String s, char oldChar, char newChar) {
        return StringsKt.replace(s, oldChar, newChar, false);
    }

    public static String L(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

}
