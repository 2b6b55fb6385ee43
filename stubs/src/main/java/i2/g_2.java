// Stand-in for kotlin.jvm.functions.Function4 under its R8 name (invoke = c).
package i2;

public interface g_2 extends kotlin.jvm.functions.Function4, U1.c_2 {
    Object c(Object p1, Object p2, Object p3, Object p4);

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return c(p1, p2, p3, p4);
    }
}
