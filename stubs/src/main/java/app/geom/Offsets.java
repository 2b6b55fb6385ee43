// Stand-in for androidx.compose.ui.geometry.Offset x/y under a renamed name (x in the high, y in the low 32 bits).
package app.geom;

public final class Offsets {
    private Offsets() {
    }

    public static float xOf(long offset) {
        return geometry.OffsetKt.getX(offset);
    }

    public static float yOf(long offset) {
        return geometry.OffsetKt.getY(offset);
    }
}
