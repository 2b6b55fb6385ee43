// Stand-in for androidx.compose.animation.core.FloatAnimationSpec under its R8 name.
package m;

public interface C_2 {
}
