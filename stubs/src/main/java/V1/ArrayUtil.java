// Stand-in for kotlin.collections.ArraysKt (joinToString over bytes) under a renamed name.
package V1;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class ArrayUtil {
    private ArrayUtil() {
    }

    public static String toHexString(byte[] bytes, Function1 transform) {
        return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
    }
}
