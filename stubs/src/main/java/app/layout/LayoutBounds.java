// Stand-in for androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInRoot (of a coordinator) under a renamed name.
package app.layout;

public final class LayoutBounds {
    private LayoutBounds() {
    }

    public static app.geom.Box boundsOf(LayoutModifierNode node) {
        return node.bounds;
    }
}
