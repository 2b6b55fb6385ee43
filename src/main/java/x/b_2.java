/*
 * y_2 subclass whose constructor passes every argument through. K0 writes the boolean O, which is
 * false until set, to the receiver under key r_2.A by calling key.a.
 */
package x;

import C0.g_2;
import C0.j_2;
import C0.r_2;
import C0.t_2;
import C0.u_2;

import n.e0_2;
import n.y_2;

import p2.d_2;

public final class b_2 extends y_2 {
    public boolean O;

    public b_2(r.j_2 interactionSource, e0_2 indication, boolean enabled, String label, g_2 role, i2.Function0 onClick) {
        super(interactionSource, indication, enabled, label, role, onClick);
    }

    @Override
    public final void K0(j_2 receiver) {
        boolean value = this.O;
        d_2[] properties = t_2.a;
        u_2 key = r_2.A;
        d_2 property = t_2.a[19];
        key.a(receiver, value);
    }
}
