// Stand-in for androidx.compose.ui.graphics.vector.PathNode.RelativeVerticalTo under its R8 name.
package k0;

public final class s_2 extends standin.compose.PathNode {
    public s_2(float dy) {
        super("v", dy);
    }
}
