package util;

/**
 * Shared pieces of message text.
 */
public final class Concat {
    private Concat() {
    }

    public static StringBuilder builder(String head, int value, String tail) {
        return new StringBuilder(head).append(value).append(tail);
    }

    public static String join3(String head, String value, String tail) {
        return head + value + tail;
    }

    /** The label goes first: (12, "方式 ") gives "方式 12". */
    public static String prefixInt(int value, String label) {
        return label + value;
    }

    public static String wrapInt(String head, int value, String tail) {
        return head + value + tail;
    }

    /** Compose's composite-key-hash update (outlined): remembers the hash and applies it to the node. */
    public static void applyKeyHash(int hash, runtime.UiComposer composer, int value, uinode.NodeSetter setter) {
        composer.updateRememberedValue(hash);
        composer.setNodeProp(setter, value);
    }
}
