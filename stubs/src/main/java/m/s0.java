// Stand-in for androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec under its R8 name (c = velocity and d = value at a play time, f = duration and i = delay in ms).
package m;

public interface s0 {
    r_2 c(long playTimeNanos, r_2 initialValue, r_2 targetValue, r_2 initialVelocity);

    r_2 d(long playTimeNanos, r_2 initialValue, r_2 targetValue, r_2 initialVelocity);

    int f();

    int i();
}
