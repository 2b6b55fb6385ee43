// Stand-in for LazyGridIntervalContent's default span lambda holder under its R8 name (j = DefaultSpan; compile-level).
package u;

public final class g_2 {
    public static final g_2 j = new g_2();

    private g_2() {
    }
}
