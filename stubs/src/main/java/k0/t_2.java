// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeHorizontalTo under its R8 name.
package k0;

public final class t_2 extends standin.compose.PathNode {
    public t_2(float dx) {
        super("h", dx);
    }
}
