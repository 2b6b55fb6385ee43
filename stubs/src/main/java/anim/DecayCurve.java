// Stand-in for androidx.compose.animation.core.DecayAnimationSpec (of a spline) under a renamed name.
package anim;

public final class DecayCurve {
    public DecayCurve(decay.SplineDecay spline) {
    }
}
