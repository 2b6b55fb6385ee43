package app.format;

import app.util.Formats;

public final class SizeFormat {
    private SizeFormat() {
    }

    public static String format(long bytes) {
        return Formats.size(bytes);
    }
}
