// Stand-in for androidx.compose.ui.layout.LayoutCoordinatesKt.boundsInRoot under a renamed name.
package app.bounds;

public final class BoundsUtil {
    private BoundsUtil() {
    }

    public static app.geom.Box boundsInRoot(app.layout.LayoutCoordinates coordinates) {
        return coordinates.boundsInRoot();
    }
}
