// Stand-in for androidx.compose.foundation.lazy.LazyListState under a renamed name (the parts the list layout reads).
package lazylist;

public class ListState {
    public final X.q remeasurement = standin.compose.ModifierChain.EMPTY;
    public final X.q awaitLayout = standin.compose.ModifierChain.EMPTY;
    public final gestures.BeyondBoundsInfo beyondBoundsInfo = new gestures.BeyondBoundsInfo();
    public final lazy.PrefetchState prefetchState = new lazy.PrefetchState();
    public final ItemAnimator itemAnimator = new ItemAnimator();
    public Object interactionSource;

    public static final class ItemAnimator {
        public final X.q modifier = standin.compose.ModifierChain.EMPTY;
    }
}
