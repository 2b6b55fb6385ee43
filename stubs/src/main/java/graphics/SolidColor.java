// Stand-in for androidx.compose.ui.graphics.SolidColor under a renamed name (value = the packed colour).
package graphics;

public final class SolidColor extends Brush {
    public final long value;

    public SolidColor(long value) {
        this.value = value;
    }
}
