/*
 * Image output formats, each with a display name and file extension; entries wraps values() in
 * declaration order, Jpeg first.
 */
package app.convert;

import java.util.List;

/** Image output format. FilePreviews.encodeBitmap encodes Bmp and Tiff itself, by ordinal. */
public enum ImageFormat {
    Jpeg("JPEG", "jpg"),
    Png("PNG", "png"),
    WebP("WebP", "webp"),
    Bmp("BMP", "bmp"),
    Tiff("TIFF", "tif");

    public static final b2.a_2 entries = new b2.a_2<>(values());
    /**
     * The same object as entries, not a copy.
     */
    public static final List ALL = entries;

    public final String displayName;
    public final String extension;

    ImageFormat(String displayName, String extension) {
        this.displayName = displayName;
        this.extension = extension;
    }
}
