/*
 * Shared Function1 instance i: f casts its argument to C0.j_2, calls c(r_2.e, Unit) on it and
 * returns Unit.
 */
package x;

import C0.j_2;
import C0.r_2;
import C0.t_2;

import j2.k_2;

import p2.d_2;

public final class a_2 extends k_2 implements i2.Function1 {
    public static final a_2 i = new a_2(1);

    public a_2(int n) {
        super(n);
    }

    @Override
    public final Object f(Object obj) {
        j_2 bundle = (j_2) obj;
        d_2[] properties = t_2.a;
        kotlin.Unit unit = U1.Unit.a;
        bundle.c(r_2.e, unit);
        return unit;
    }
}
