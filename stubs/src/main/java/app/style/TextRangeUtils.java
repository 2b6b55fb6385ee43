// Stand-in for androidx.compose.ui.text.TextRange helpers under a renamed name (start in the high, end in the low 32 bits).
package app.style;

public final class TextRangeUtils {
    public static final long UNSPECIFIED = Long.MIN_VALUE;

    private TextRangeUtils() {
    }

    public static int startOf(long range) {
        return (int) (range >> 32);
    }

    public static int endOf(long range) {
        return (int) range;
    }

    public static boolean isRangeEmpty(long range) {
        return startOf(range) == endOf(range);
    }

    public static boolean isUnspecified(long range) {
        return range == UNSPECIFIED;
    }
}
