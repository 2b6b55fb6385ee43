// Stand-in for androidx.compose.foundation.lazy.LazyListBeyondBoundsState under a renamed name.
package lazylist;

public final class BeyondBoundsImpl implements lazy.BeyondBoundsState {
    public BeyondBoundsImpl(ListState state, int beyondBoundsItemCount) {
    }
}
