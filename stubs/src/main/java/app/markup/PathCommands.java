// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder under a renamed name (items = nodes).
package app.markup;

public final class PathCommands extends D1.G {
    public final java.util.ArrayList<standin.compose.PathNode> items = a;

    public PathCommands(int tag) {
        super(tag);
    }

    public void close() {
        a();
    }

    public void curveBy(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        d(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public void horizontalLineTo(float x) {
        e(x);
    }

    public void horizontalLineBy(float dx) {
        f(dx);
    }

    public void lineTo(float x, float y) {
        g(x, y);
    }

    public void lineBy(float dx, float dy) {
        h(dx, dy);
    }

    public void moveTo(float x, float y) {
        i(x, y);
    }

    public void verticalLineTo(float y) {
        l(y);
    }

    public void verticalLineBy(float dy) {
        m(dy);
    }
}
