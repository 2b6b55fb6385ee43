/*
 * Element whose o() reads from a holder created with 1.0. s applies the given operation to the
 * initial value and this element. The remaining overrides pass this element and the given key or
 * context to static helpers.
 */
package app.ui;

import i2.Function2;

public final class ZoomState implements X.r_2 {

    public final L.f0_2 zoom = L.d_2.G(1.0f);

    @Override
    public final float o() {
        return this.zoom.g();
    }

    @Override
    public final Object s(Object obj, Function2 operation) {
        // Returns whatever the operation yields for (obj, this).
        return operation.e(obj, this);
    }

    @Override
    public final Y1.g_2 t(Y1.h_2 key) {
        return Q0.g_2.z(this, key);
    }

    @Override
    public final Y1.i_2 v(Y1.i_2 context) {
        return Q0.g_2.O(this, context);
    }

    @Override
    public final Y1.i_2 c(Y1.h_2 key) {
        return Q0.g_2.K(this, key);
    }
}
