// Stand-in for androidx.compose.foundation.ScrollingLayoutElement under its R8 name.
package androidx.compose.foundation;

public final class g_2 {
    public final n.D0_2 state;
    public final boolean vertical;

    /**
     * Drops reverse, which Compose's element keeps.
     */
    public g_2(n.D0_2 state, boolean reverse, Object flingBehavior, boolean scrollable, boolean vertical) {
        this.state = state;
        this.vertical = vertical;
    }
}
