// Stand-in for the kotlin.collections.EmptySet singleton under its R8 name.
package V1;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class v_2 {
    public static final Set b = SetsKt.emptySet();

    private v_2() {
    }
}
