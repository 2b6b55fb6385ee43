// Stand-in for Compose runtime functions under a renamed name: updateChangedFlags, mutableStateOf, derivedStateOf, Updater.set (set, updateNode).
package runtime;

public final class ComposerFlags {
    private ComposerFlags() {
    }

    public static int updateChangedFlags(int changed) {
        return changed;
    }

    public static L.j0_2 mutableStateOf(Object value, RuntimeToken policy) {
        return new L.j0_2(value, policy);
    }

    public static L.j0_2 derivedStateOf(Object calculation) {
        return new L.j0_2(calculation);
    }

    public static void set(Composer composer, Object setter, Object value) {
        composer.setNodeProp(setter, value);
    }

    public static void updateNode(Composer composer, Object setter, Object value) {
        composer.setNodeProp(setter, value);
    }
}
