package strings;

import java.util.List;

/**
 * Shared pieces of the notes and names built by the data-format conversions.
 */
public final class StringFormat {
    private StringFormat() {
    }

    public static void addNote(String head, int count, String tail, List<? super String> notes) {
        notes.add(head + count + tail);
    }

    public static void addWarning(int count, String tail, List<? super String> notes) {
        notes.add(count + tail);
    }

    public static String concat(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static String countLabel(int count, String tail) {
        return count + tail;
    }

    /** text from index + offset on; what is the expression name Kotlin's null check carries. */
    public static String substringFrom(int index, int offset, String text, String what) {
        return text.substring(index + offset);
    }
}
