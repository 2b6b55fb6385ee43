// Stand-in for LazyList's restart lambda under a renamed name (the stand-in composer never restarts a scope).
package lazylist;

public final class ListRestarter {
    public ListRestarter(Object modifier, ListState state, layout.Insets contentPadding, boolean reverseLayout, gestures.FlingBehaviour flingBehavior,
            boolean userScrollEnabled, int beyondBoundsItemCount, ui.HAlign horizontalAlignment, layout.VArrangement verticalArrangement,
            ui.VAlign verticalAlignment, layout.HArrangement horizontalArrangement, functions.Action1 content, int changed, int changed1) {
    }
}
