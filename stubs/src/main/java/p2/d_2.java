// Stand-in for kotlin.reflect.KProperty under its R8 name.
package p2;

public interface d_2 extends kotlin.reflect.KProperty {
}
