package n;

import java.util.List;

/**
 * Shared pieces of notes, names and messages.
 */
public final class s_2 {
    private s_2() {
    }

    /** text from index + offset on; what is the expression name Kotlin's null check carries. */
    public static String a(int index, int offset, String text, String what) {
        return text.substring(index + offset);
    }

    public static String d(String head, int first, String middle, int second, String tail) {
        return head + first + middle + second + tail;
    }

    public static String e(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    public static void h(int count, String tail, List<? super String> notes) {
        notes.add(count + tail);
    }

    public static void l(String head, int count, String tail, List<? super String> notes) {
        notes.add(head + count + tail);
    }
}
