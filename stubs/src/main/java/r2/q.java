// Stand-in for kotlin.text.StringsKt (StringNumberConversionsJVMKt) under its R8 name.
package r2;

import kotlin.text.StringsKt;

public final class q {
    private q() {
    }

    public static Double E(String s) {
        return StringsKt.toDoubleOrNull(s);
    }

    public static Float F(String s) {
        return StringsKt.toFloatOrNull(s);
    }
}
