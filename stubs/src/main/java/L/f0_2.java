// Stand-in for Compose's MutableFloatState under its R8 name (g = getFloatValue).
package L;

public interface f0_2 extends W0_2 {
    float g();
}
