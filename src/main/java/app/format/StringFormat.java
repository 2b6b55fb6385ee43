package app.format;

import java.util.List;

/**
 * Shared pieces of layout warnings and index messages.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static void appendJoined(String head, int value, String tail, List<? super String> notes) {
        notes.add(head + value + tail);
    }

    public static StringBuilder builderOf(String head, int first, String middle, int second, String tail) {
        return new StringBuilder(head).append(first).append(middle).append(second).append(tail);
    }

    public static String concat(String head, int first, String middle, int second, String tail) {
        return head + first + middle + second + tail;
    }

    /** text from index + offset on; what is the expression name Kotlin's null check carries. */
    public static String substringFrom(int index, int offset, String text, String what) {
        return text.substring(index + offset);
    }
}
