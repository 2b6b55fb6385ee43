// Stand-in for androidx.compose.animation.core.Animations under its R8 name (get = the spec of one vector dimension).
package m;

public interface s_2 {
    C_2 get(int index);
}
