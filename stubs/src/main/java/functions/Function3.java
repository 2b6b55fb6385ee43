// Stand-in for kotlin.jvm.functions.Function3 under a renamed name (implementors override invoke or d).
package functions;

public interface Function3 extends i2.Function3 {
    @Override
    default Object d(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }
}
