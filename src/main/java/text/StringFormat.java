/*
 * Builds count and range messages from alternating text and numbers; formatFrameSize and
 * formatIndexRange return the builder so callers can append more.
 */
package text;

import java.util.List;

/**
 * Shared pieces of engine notes and codec messages.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static void addCountLine(int count, String tail, List<? super String> notes) {
        notes.add(count + tail);
    }

    /**
     * formatCount("a", 2, "b", 3, "c") gives "a2b3c".
     */
    public static String formatCount(String head, int first, String middle, int second, String tail) {
        return head + first + middle + second + tail;
    }

    public static StringBuilder formatFrameSize(String head, int first, String middle, int second, String tail) {
        return new StringBuilder(head).append(first).append(middle).append(second).append(tail);
    }

    public static StringBuilder formatIndexRange(String head, int first, String middle, int second, String tail) {
        return new StringBuilder(head).append(first).append(middle).append(second).append(tail);
    }
}
