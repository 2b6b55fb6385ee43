// Stand-in for androidx.compose.ui.layout.LayoutCoordinates under a renamed name (toRootOffset = localToRoot).
package app.layout;

public interface LayoutCoordinates {
    long toRootOffset(long local);

    app.geom.Box boundsInRoot();
}
