/*
 * Static helpers with no state for generated data-class code: the hash helpers add a field's hash
 * to the running hash and multiply, and the string helpers finish or join toString text.
 */
package C;

/**
 * Shared pieces of data-class hashCode/toString code: (hash + value) * multiplier steps and string
 * joins.
 */
public final class DataClassParts {
    private DataClassParts() {
    }

    public static int a(int hash, int multiplier, float value) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int f(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashLong(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int hashString(int hash, int multiplier, String value) {
        // Objects.hashCode gives 0 for null, so a null field only multiplies: (7 + 0) * 31 = 217.
        return (hash + java.util.Objects.hashCode(value)) * multiplier;
    }

    /**
     * The builder must already hold the earlier text; value and tail are appended and the whole
     * text returned.
     */
    public static String o(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String withPrefix(String prefix, String text) {
        return prefix + text;
    }

    public static String y(String first, String second) {
        return first + second;
    }
}
