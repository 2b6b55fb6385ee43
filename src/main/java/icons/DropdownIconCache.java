package icons;

import app.util.Formats;

/**
 * Grab-bag merged by R8: the app's file-size text and Kotlin's roundToInt.
 */
public final class DropdownIconCache {
    private DropdownIconCache() {
    }

    public static int roundToInt(float x) {
        return kotlin.math.MathKt.roundToInt(x);
    }
}
