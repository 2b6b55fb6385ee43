// Stand-in for androidx.compose.ui.graphics.vector.PathNode.LineTo under its R8 name.
package k0;

public final class k_2 extends standin.compose.PathNode {
    public k_2(float x, float y) {
        super("L", x, y);
    }
}
