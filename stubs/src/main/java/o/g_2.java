// Stand-in for androidx.compose.foundation.lazy.LazyDslKt under its R8 name (c = LazyColumn: every item composed, in a scroll view).
package o;

import standin.compose.Emit;

public final class g_2 {
    private g_2() {
    }

    public static void c(X.q modifier, Object state, s.N_2 contentPadding, boolean reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, Object flingBehavior, boolean userScrollEnabled,
            Object content, Object composer, int changed) {
        Emit.open(composer, "lazyColumn", contentPadding == null ? modifier
                : androidx.compose.foundation.layout.a_2.h(modifier, contentPadding), "arrangement", verticalArrangement);
        t.LazyListScope scope = new t.LazyListScope();
        standin.compose.Content.call(content, scope);
        scope.compose(composer);
        Emit.close(composer);
    }
}
