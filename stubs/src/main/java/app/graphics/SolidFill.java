// Stand-in for androidx.compose.ui.graphics.SolidColor under a renamed name.
package app.graphics;

public final class SolidFill extends e0.O_2 {
    public SolidFill(long color) {
        super(color);
    }
}
