// Stand-in for androidx.compose.ui.graphics.vector.PathNode.HorizontalTo under its R8 name.
package k0;

public final class j_2 extends standin.compose.PathNode {
    public j_2(float x) {
        super("H", x);
    }
}
