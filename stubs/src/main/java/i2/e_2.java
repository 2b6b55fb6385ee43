// Stand-in for kotlin.jvm.functions.Function2 under its R8 name (invoke = e, declared in w1.f_2).
package i2;

public interface e_2 extends kotlin.jvm.functions.Function2, U1.c_2, w1.f_2 {
    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
