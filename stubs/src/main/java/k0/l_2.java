// Stand-in for androidx.compose.ui.graphics.vector.PathNode.MoveTo under its R8 name.
package k0;

public final class l_2 extends standin.compose.PathNode {
    public l_2(float x, float y) {
        super("M", x, y);
    }
}
