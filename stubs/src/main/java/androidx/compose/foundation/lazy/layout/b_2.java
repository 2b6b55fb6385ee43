// Stand-in for LazyLayout's saveable-holder content lambda under its R8 name (nothing is laid out here).
package androidx.compose.foundation.lazy.layout;

public final class b_2 {
    public b_2(lazy.PrefetchState prefetchState, Object modifier, functions.Action2 measurePolicy, Object itemProvider) {
    }
}
