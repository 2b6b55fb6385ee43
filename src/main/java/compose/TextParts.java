package compose;

/**
 * Shared pieces of label, message, toString and hashCode code.
 */
public final class TextParts {
    private TextParts() {
    }

    public static String appendIndent(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static void appendParts(StringBuilder builder, int count, String middle, String value, String tail) {
        builder.append(count).append(middle).append(value).append(tail);
    }

    public static String buildMessageWithCount(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String buildMessageWithIndex(String head, int value, String tail) {
        return head + value + tail;
    }

    public static String concat(String head, String tail) {
        return head + tail;
    }

    public static String concat(String head, int value, String tail) {
        return head + value + tail;
    }

    public static String concatThree(String head, String value, String tail) {
        return head + value + tail;
    }

    public static String finishWithInt(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String finishWithString(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static int hashWithBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashWithString(int hash, int multiplier, String value) {
        return (hash + java.util.Objects.hashCode(value)) * multiplier;
    }

    /** The label goes first: (3, "列") gives "列3". */
    public static String indexLabel(int index, String label) {
        return label + index;
    }

    public static String join(String head, String tail) {
        return head + tail;
    }

    public static String joinCount(String head, int count, String tail) {
        return head + count + tail;
    }

    public static String joinLabel(String head, String label, String tail) {
        return head + label + tail;
    }
}
