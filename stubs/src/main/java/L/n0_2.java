// Stand-in for Compose's PersistentCompositionLocalMap under its R8 name: always the empty map, as nothing provides locals.
package L;

public final class n0_2 implements runtime.LocalMap, runtime.LocalValueMap {
    public static final n0_2 a = new n0_2();

    private n0_2() {
    }
}
