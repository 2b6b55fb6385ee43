// Stand-in for kotlin.jvm.functions.Function1 under a second R8 name; i2.c_2 extends it.
package w1;

public interface z_2 {
    Object f(Object p);
}
