// Stand-in for androidx.compose.foundation.gestures.ScrollableKt.scrollable under a renamed name (a tag; the renderer scrolls).
package shared;

public final class Scrolling {
    private Scrolling() {
    }

    public static standin.compose.ModifierChain scrollable(X.q modifier, lazylist.ListState state, gestures.Axis orientation, boolean enabled,
            boolean reverseDirection, gestures.FlingBehaviour flingBehavior, Object interactionSource, runtime.UiComposer composer) {
        return standin.compose.ModifierChain.with(modifier, "scrollable", orientation);
    }
}
