// Stand-in for Compose's MutableState under a renamed name.
package runtime;

public interface MutableState extends L.c0_2 {
}
