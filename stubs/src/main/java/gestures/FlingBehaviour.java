// Stand-in for androidx.compose.foundation.gestures.DefaultFlingBehavior under a renamed name.
package gestures;

public final class FlingBehaviour {
    public FlingBehaviour(anim.DecayCurve decay) {
    }
}
