// Stand-in for the kotlin.collections.EmptyList singleton under its R8 name.
package V1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class t_2 {
    public static final List b = CollectionsKt.emptyList();

    private t_2() {
    }
}
