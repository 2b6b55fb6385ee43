// Stand-in for androidx.compose.animation.core.AnimationVector under its R8 name (a = get, b = size).
package m;

public abstract class r_2 {
    public abstract float a(int index);

    public abstract int b();
}
