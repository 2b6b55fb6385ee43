// Stand-in for androidx.compose.animation.core.FloatSpringSpec under its R8 name (dampingRatio, stiffness, visibilityThreshold).
package m;

public final class D_2 implements C_2 {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public D_2(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
