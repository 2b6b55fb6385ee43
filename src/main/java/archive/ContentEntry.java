/*
 * Immutable record of one entry's name, size, modification time, directory flag and data source.
 * The second constructor builds a regular file straight from an in-memory byte array.
 */
package archive;

import pdf.pages.ByteArrayFunction;

import java.util.Set;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ContentEntry {
    /**
     * Holds 29 lowercase extensions with no leading dot, so a membership test with "JPG" or ".jpg"
     * finds nothing unless the caller normalizes the text first.
     */
    public static final Set storedExtensions = SetsKt.setOf(new String[]{
            "jpg", "jpeg", "png", "gif", "webp",
            "heic", "avif", "bmp", "mp4", "mov",
            "mkv", "webm", "avi", "mp3", "aac",
            "m4a", "flac", "ogg", "opus", "wav",
            "zip", "jar", "apk", "rar", "7z",
            "gz", "bz2", "xz", "pdf"
    });

    public final String name;
    public final long size;
    public final long lastModified;
    public final boolean directory;
    public final i2.a_2 source;

    /**
     * Takes every value as given: only name is checked for null, and size is not compared against
     * the source's content.
     */
    public ContentEntry(String name, long size, long lastModified, boolean directory, i2.a_2 source) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.size = size;
        this.lastModified = lastModified;
        this.directory = directory;
        this.source = source;
    }

    /**
     * Always a regular file. Size comes from bytes.length, so a five-byte array gives size 5, and
     * the same array is wrapped as the source.
     */
    public ContentEntry(String name, byte[] bytes, long lastModified) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(bytes, "bytes");
        this.name = name;
        this.size = bytes.length;
        this.lastModified = lastModified;
        this.directory = false;
        this.source = new ByteArrayFunction(3, bytes);
    }
}
