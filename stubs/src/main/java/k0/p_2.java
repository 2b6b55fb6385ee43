// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo under its R8 name.
package k0;

public final class p_2 extends standin.compose.PathNode {
    public p_2(float dx, float dy) {
        super("l", dx, dy);
    }
}
