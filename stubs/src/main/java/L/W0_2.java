// Stand-in for Compose's State under its R8 name.
package L;

public interface W0_2 extends runtime.ValueHolder {
}
