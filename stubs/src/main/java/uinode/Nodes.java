// Stand-in for androidx.compose.ui.node.DelegatableNodeKt (requireLayoutCoordinates, findNearestAncestor by key) under a renamed name: no layout tree here.
package uinode;

public final class Nodes {
    private Nodes() {
    }

    public static NodeCoords coordinates(DelegateNode node) {
        return new NodeCoords() {
        };
    }

    public static Object nearest(DelegateNode node, Object key) {
        return null;
    }
}
