// Stand-in for androidx.compose.ui.graphics.vector.PathBuilder under its R8 name (a nodes / close, d curveToRelative, e horizontalLineTo, f horizontalLineToRelative, g lineTo, h lineToRelative, i moveTo, j reflectiveCurveToRelative, l verticalLineTo, m verticalLineToRelative).
package D1;

import java.util.ArrayList;

import standin.compose.PathNode;

public class G {
    public final ArrayList<PathNode> a = new ArrayList<>();

    public G(int tag) {
    }

    public void a() {
        a.add(k0.h_2.b);
    }

    public void d(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        a.add(new k0.n_2(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    public void e(float x) {
        a.add(new k0.j_2(x));
    }

    public void f(float dx) {
        a.add(new k0.t_2(dx));
    }

    public void g(float x, float y) {
        a.add(new k0.k_2(x, y));
    }

    public void h(float dx, float dy) {
        a.add(new k0.p_2(dx, dy));
    }

    public void i(float x, float y) {
        a.add(new k0.l_2(x, y));
    }

    public void j(float dx1, float dy1, float dx2, float dy2) {
        a.add(new PathNode("s", dx1, dy1, dx2, dy2));
    }

    public void l(float y) {
        a.add(new k0.o_2(y));
    }

    public void m(float dy) {
        a.add(new k0.s_2(dy));
    }
}
