// Stand-in for the kotlin.collections.EmptyMap singleton under a renamed name.
package V1;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class EmptyMaps {
    public static final Map b = MapsKt.emptyMap();

    private EmptyMaps() {
    }
}
