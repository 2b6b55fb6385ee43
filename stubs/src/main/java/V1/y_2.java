// Stand-in for kotlin.collections.MapsKt under its R8 name (pairs come as U1.h_2).
package V1;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class y_2 {
    private y_2() {
    }

    public static <K, V> V b0(K key, Map<K, ? extends V> map) {
        return MapsKt.getValue(map, key);
    }

    public static LinkedHashMap c0(U1.h_2... pairs) {
        return MapsKt.linkedMapOf(pairs(pairs));
    }

    public static Map e0(U1.h_2... pairs) {
        return MapsKt.mapOf(pairs(pairs));
    }

    private static Pair[] pairs(U1.h_2[] pairs) {
        Pair[] out = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            out[i] = new Pair(pairs[i].b, pairs[i].i);
        }
        return out;
    }
}
