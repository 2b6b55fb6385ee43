// Stand-in for androidx.compose.ui.geometry.Rect under a renamed name.
package app.geom;

public final class Box {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Box(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public Box translate(long offset) {
        float dx = Offsets.xOf(offset);
        float dy = Offsets.yOf(offset);
        return new Box(left + dx, top + dy, right + dx, bottom + dy);
    }
}
