/*
 * Static helpers that build text by placing int values between fixed string pieces. They either
 * return a String or StringBuilder or add the result to the caller's list, and keep no state.
 */
package app.strings;

import java.util.List;

/**
 * Shared pieces of image-engine notes, info rows and messages.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static void addJoined(String head, int value, String tail, List<? super String> notes) {
        notes.add(head + value + tail);
    }

    /**
     * Returns the builder unfinished, so the caller can append more before calling toString.
     */
    public static StringBuilder builder(String head, int first, String middle, int second, String tail) {
        return new StringBuilder(head).append(first).append(middle).append(second).append(tail);
    }

    public static String join4(String head, int first, String middle, int second) {
        return head + first + middle + second;
    }

    public static String join5(String head, int first, String middle, int second, String tail) {
        return head + first + middle + second + tail;
    }

    public static String withSuffix(int value, String suffix) {
        return value + suffix;
    }
}
