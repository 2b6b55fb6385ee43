// Stand-in for kotlin.jvm.functions.Function0 for classes overriding either a() or invoke().
package i2;

public interface Function0 extends a_2 {
    @Override
    default Object a() {
        return invoke();
    }
}
