// Stand-in for the kotlin.collections.EmptyList singleton under a renamed name.
package V1;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List b = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
