// Stand-in for the kotlin.collections.EmptyMap singleton under its R8 name.
package V1;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class u_2 {
    public static final Map b = MapsKt.emptyMap();

    private u_2() {
    }
}
