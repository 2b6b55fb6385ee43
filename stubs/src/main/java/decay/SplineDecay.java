// Stand-in for androidx.compose.animation.SplineBasedFloatDecayAnimationSpec under a renamed name.
package decay;

public final class SplineDecay {
    public SplineDecay(shared.ScreenDensity density) {
    }
}
