package font;

public final class FlagUtils {
    private FlagUtils() {
    }

    /** Whether a font style value (0 normal, 1 italic) is the given one. */
    public static boolean matches(int fontStyle, int expected) {
        return fontStyle == expected;
    }
}
