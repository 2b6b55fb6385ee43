// Stand-in for kotlin.jvm.functions.Function2 under a second R8 name; i2.e_2 extends it.
package w1;

public interface f_2 {
    Object e(Object p1, Object p2);
}
