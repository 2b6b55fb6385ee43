// Stand-in for kotlin.jvm.functions.Function1 under a renamed name (implementors override invoke or f).
package functions;

public interface Function1 extends i2.Function1 {
    @Override
    default Object f(Object p) {
        return invoke(p);
    }
}
