package numbers;

/**
 * Grab-bag merged by R8: Kotlin's roundToInt and the app's size-limit parsing.
 */
public final class DropdownIconCache {
    private DropdownIconCache() {
    }

    public static int toInt(float x) {
        return kotlin.math.MathKt.roundToInt(x);
    }

    /** The size typed in the target-size field, in bytes, or null when it does not parse. */
    public static Long toLong(String text) {
        return app.util.DropdownIconCache.parseSize(text);
    }
}
