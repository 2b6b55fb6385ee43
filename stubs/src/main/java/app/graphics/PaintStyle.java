// Stand-in for androidx.compose.ui.graphics.drawscope.DrawStyle (as a SpanStyle field) under a renamed name.
package app.graphics;

public class PaintStyle {
}
