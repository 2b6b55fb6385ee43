/*
 * Static helpers that join a head, value and tail, or append them to a builder and return its
 * text.
 */
package app.compose;

/**
 * Shared pieces of message text.
 */
public final class MessageText {
    private MessageText() {
    }

    public static String finish(StringBuilder builder, int value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static String join3(String head, String value, String tail) {
        return head + value + tail;
    }

    public static String joinInt(String head, int value, String tail) {
        return head + value + tail;
    }
}
