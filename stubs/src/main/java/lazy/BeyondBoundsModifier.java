// Stand-in for androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsModifierLocal under a renamed name (adds nothing to the chain).
package lazy;

public final class BeyondBoundsModifier implements X.q {
    public BeyondBoundsModifier(BeyondBoundsState state, gestures.BeyondBoundsInfo info, boolean reverseLayout, shared.LayoutDir layoutDirection, gestures.Axis orientation) {
    }
}
