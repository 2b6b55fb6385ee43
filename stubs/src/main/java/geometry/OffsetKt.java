// Stand-in for androidx.compose.ui.geometry.Offset accessors under a renamed name (x in the high, y in the low 32 bits).
package geometry;

public final class OffsetKt {
    private OffsetKt() {
    }

    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >>> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
