/*
 * Helpers for building strings, folding values into a running hash and updating a composer;
 * updateCompositeKeyHash forwards to applyKeyHash, casting its setter to NodeSetter.
 */
package support;

/**
 * Shared pieces of update-screen text, toString and hashCode code.
 */
public final class ComposerHelper {
    private ComposerHelper() {
    }

    public static String concat(String head, String value, String tail) {
        return head + value + tail;
    }

    public static String finish(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    /**
     * Adds the value's hash before multiplying: hashBoolean(0, 31, false) is 1237 × 31 = 38347.
     */
    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        // A null value adds 0, so only the multiplier changes the hash.
        return (hash + java.util.Objects.hashCode(value)) * multiplier;
    }

    /** Compose's composite-key-hash update (outlined): remembers the hash and applies it to the node. */
    public static void applyKeyHash(int hash, runtime.UiComposer composer, int value, node.NodeSetter setter) {
        composer.updateRememberedValue(hash);
        composer.setNodeProp(setter, value);
    }

    public static void updateCompositeKeyHash(int hash, runtime.Composer composer, int value, node.NodeUpdater setter) {
        applyKeyHash(hash, composer, value, (node.NodeSetter) setter);
    }
}
