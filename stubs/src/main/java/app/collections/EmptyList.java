// Stand-in for the kotlin.collections.EmptyList singleton under a renamed name.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyList() {
    }
}
