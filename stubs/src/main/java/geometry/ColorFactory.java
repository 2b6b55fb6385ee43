// Stand-in for androidx.compose.ui.geometry.RectKt (Rect(offset, size)) under a renamed name.
package geometry;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static app.geom.Box fromOffsetAndSize(long offset, long size) {
        float left = OffsetKt.getX(offset);
        float top = OffsetKt.getY(offset);
        return new app.geom.Box(left, top, left + OffsetKt.getX(size), top + OffsetKt.getY(size));
    }
}
