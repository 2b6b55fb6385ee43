// Stand-in for Compose's Composer.Empty sentinel and SnapshotMutationPolicy, which R8 merged into one type.
package runtime;

import java.util.Objects;

public final class RuntimeToken implements L.W_2, EmptyMarker, app.compose.EmptyMarker {
    public static final RuntimeToken STRUCTURAL = new RuntimeToken(0);
    public static final RuntimeToken REFERENTIAL = new RuntimeToken(1);
    public static final RuntimeToken NEVER_EQUAL = new RuntimeToken(2);
    static final RuntimeToken EMPTY = new RuntimeToken(-1);

    private final int mode;

    private RuntimeToken(int mode) {
        this.mode = mode;
    }

    /** As a mutation policy: whether writing b over a changes nothing. */
    public boolean equivalent(Object a, Object b) {
        return mode == 0 ? Objects.equals(a, b) : mode == 1 && a == b;
    }
}
