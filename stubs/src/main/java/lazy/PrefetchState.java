// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState under a renamed name.
package lazy;

public final class PrefetchState {
}
