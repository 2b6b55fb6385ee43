// Stand-in for androidx.compose.ui.graphics.vector.PathNode.QuadTo under its R8 name.
package k0;

public final class r_2 extends standin.compose.PathNode {
    public r_2(float x1, float y1, float x2, float y2) {
        super("Q", x1, y1, x2, y2);
    }
}
