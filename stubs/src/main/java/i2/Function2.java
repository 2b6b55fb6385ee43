// Stand-in for kotlin.jvm.functions.Function2 for classes overriding either e() or invoke().
package i2;

public interface Function2 extends e_2 {
    @Override
    default Object e(Object p1, Object p2) {
        return invoke(p1, p2);
    }
}
