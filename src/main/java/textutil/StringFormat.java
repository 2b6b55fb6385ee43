/*
 * Adds a message made of a head, a number and a tail to a list.
 */
package textutil;

import java.util.List;

public final class StringFormat {
    private StringFormat() {
    }

    public static void append(String head, int value, String tail, List<? super String> items) {
        items.add(head + value + tail);
    }
}
