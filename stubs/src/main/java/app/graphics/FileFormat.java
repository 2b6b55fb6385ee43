// Stand-in for androidx.compose.ui.graphics.colorspace.ColorSpace (a cached one) under a renamed name (only the type of a MediaUtils cache field).
package app.graphics;

public final class FileFormat {
}
