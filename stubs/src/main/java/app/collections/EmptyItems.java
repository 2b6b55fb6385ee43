// Stand-in for the kotlin.collections.EmptyList singleton under a renamed name.
package app.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyItems {
    public static final List instance = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}
