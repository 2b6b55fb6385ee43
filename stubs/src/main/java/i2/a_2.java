// Stand-in for kotlin.jvm.functions.Function0 under its R8 name (invoke = a).
package i2;

public interface a_2 extends kotlin.jvm.functions.Function0, U1.c_2 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
