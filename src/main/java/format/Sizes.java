package format;

import app.util.Formats;

public final class Sizes {
    private Sizes() {
    }

    public static String human(long bytes) {
        return Formats.size(bytes);
    }
}
