// Stand-in for androidx.compose.ui.node.NodeCoordinator (a semantics node's layout) under a renamed name (bounds = its box in the root).
package app.layout;

public final class LayoutModifierNode {
    public final app.geom.Box bounds;

    public LayoutModifierNode(app.geom.Box bounds) {
        this.bounds = bounds;
    }
}
