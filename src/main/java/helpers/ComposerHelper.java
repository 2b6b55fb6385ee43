package helpers;

/**
 * Shared pieces of label and message text.
 */
public final class ComposerHelper {
    private ComposerHelper() {
    }

    /** The label goes first: (2, "Heading") gives "Heading2". */
    public static String concat(int value, String label) {
        return label + value;
    }

    public static String concat(String head, int value, String tail) {
        return head + value + tail;
    }

    public static String concat(String head, String value, String tail) {
        return head + value + tail;
    }

    /** Compose's composite-key-hash update (outlined): remembers the hash and applies it to the node. */
    public static void updateNode(int hash, runtime.Composer composer, int value, node.UpdateScope setter) {
        composer.updateRememberedValue(hash);
        composer.setNodeProp(setter, value);
    }
}
