// Stand-in for kotlin.jvm.functions.Function1 under its R8 name (invoke = f, declared in w1.z_2).
package i2;

public interface c_2 extends kotlin.jvm.functions.Function1, U1.c_2, w1.z_2 {
    @Override
    default Object invoke(Object p) {
        return f(p);
    }
}
