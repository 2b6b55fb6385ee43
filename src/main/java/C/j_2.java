/*
 * Static helpers with no state: hash steps of the form (hash + field hash) * multiplier, string
 * joins for labels and messages, and a composer update that hands the hash to the composer before
 * setting a node value.
 */
package C;

import java.util.Objects;

/**
 * Shared pieces of hashCode, toString, label and message code.
 */
public final class j_2 {
    private j_2() {
    }

    public static int a(int hash, int multiplier, float value) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int d(int hash, int multiplier, long value) {
        // Long.hashCode folds the high and low 32 bits together with XOR, so longs differing only
        // in the high half still hash apart.
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int e(int hash, int multiplier, String value) {
        return (hash + Objects.hashCode(value)) * multiplier;
    }

    public static int f(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /** The label goes first: (2, "Heading") gives "Heading2". */
    public static String i(int value, String label) {
        return label + value;
    }

    public static String j(String head, int value, String tail) {
        // Plain concatenation, so ("Page ", 3, " of 9") gives "Page 3 of 9".
        return head + value + tail;
    }

    public static String l(String head, String value, String tail) {
        return head + value + tail;
    }

    public static String p(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static StringBuilder q(String head, int value, String tail) {
        // The builder is returned without calling toString, so a caller can keep appending, for
        // example through p.
        return new StringBuilder(head).append(value).append(tail);
    }

    public static String y(String first, String second) {
        return first + second;
    }

    /** Compose's composite-key-hash update (outlined): remembers the hash and applies it to the node. */
    public static void u(int hash, L.p_2 composer, int value, v0.h_2 setter) {
        // The hash goes to the composer first, then setter applies value to the current node.
        composer.b0(hash);
        composer.setNodeProp(setter, value);
    }
}
