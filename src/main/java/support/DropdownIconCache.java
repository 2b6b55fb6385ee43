package support;

import app.util.Formats;

public final class DropdownIconCache {
    private DropdownIconCache() {
    }

    /** How many steps of a slider a range divided by its step size makes, rounded. */
    public static int countSteps(float steps) {
        return Formats.roundToInt(steps);
    }

    public static String formatBytes(long bytes) {
        return Formats.size(bytes);
    }
}
