package ui;

import app.util.Formats;

public final class DropdownIconCache {
    private DropdownIconCache() {
    }

    public static String formatBytes(long bytes) {
        return Formats.size(bytes);
    }

    public static String formatSize(long bytes) {
        return Formats.size(bytes);
    }
}
