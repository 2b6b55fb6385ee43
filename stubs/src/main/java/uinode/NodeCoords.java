// Stand-in for androidx.compose.ui.layout.LayoutCoordinates (of a node) under a renamed name.
package uinode;

public interface NodeCoords {
}
