// Stand-in for androidx.emoji2.text.EmojiCompat.isConfigured under a renamed name (never configured here).
package app.preview;

public final class PreviewFlags {
    private PreviewFlags() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
