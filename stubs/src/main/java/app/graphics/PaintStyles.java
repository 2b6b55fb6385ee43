// Stand-in for androidx.compose.ui.graphics.drawscope.Fill (as a SpanStyle default) under a renamed name.
package app.graphics;

public final class PaintStyles {
    public static final PaintStyle FILL = new PaintStyle();

    private PaintStyles() {
    }
}
