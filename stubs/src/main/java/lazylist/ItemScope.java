// Stand-in for androidx.compose.foundation.lazy.LazyItemScopeImpl under a renamed name (max width/height states).
package lazylist;

public final class ItemScope {
    public Object maxWidth;
    public Object maxHeight;
}
