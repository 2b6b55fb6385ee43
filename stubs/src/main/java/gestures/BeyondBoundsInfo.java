// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo under a renamed name.
package gestures;

public final class BeyondBoundsInfo {
}
