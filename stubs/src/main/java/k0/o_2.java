// Stand-in for androidx.compose.ui.graphics.vector.PathNode.VerticalTo under its R8 name.
package k0;

public final class o_2 extends standin.compose.PathNode {
    public o_2(float y) {
        super("V", y);
    }
}
