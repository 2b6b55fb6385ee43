// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState under a renamed name.
package lazy;

public interface BeyondBoundsState {
}
