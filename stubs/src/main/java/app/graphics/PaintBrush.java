// Stand-in for androidx.compose.ui.graphics.Brush (a cached one) under a renamed name (only the type of a MediaUtils cache field).
package app.graphics;

public final class PaintBrush {
}
