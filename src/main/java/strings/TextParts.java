/*
 * Builds strings with a StringBuilder or concatenation, and folds boolean or string values into a
 * running hash.
 */
package strings;

/**
 * Shared pieces of option labels, toString and hashCode code.
 */
public final class TextParts {
    private TextParts() {
    }

    public static String appendIntTail(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String appendTail(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String join2(String head, String tail) {
        return head + tail;
    }

    public static String join3(String head, String value, String tail) {
        return head + value + tail;
    }

    public static String joinInt(String head, int value, String tail) {
        return head + value + tail;
    }

    /**
     * Adds the value's hash before multiplying: mixBoolean(0, 31, true) is (0 + 1231) × 31 =
     * 38161.
     */
    public static int mixBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * A null value adds 0, so mixString(1, 31, null) is 31.
     */
    public static int mixString(int hash, int multiplier, String value) {
        return (hash + java.util.Objects.hashCode(value)) * multiplier;
    }
}
