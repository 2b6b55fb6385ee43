// Stand-in for a text segment-finder base class (K = following, P = preceding) under a renamed name; formatBytes is the app's file-size text.
package l2;

public abstract class DropdownIconCache {
    public abstract int K(int offset);

    public abstract int P(int offset);

    public static String formatBytes(long bytes) {
        return app.util.Formats.size(bytes);
    }
}
