// Stand-in for kotlin.io.FilesKt (readBytes, writeBytes) under a renamed name.
package app.io;

import java.io.File;

public final class FileBytes {
    private FileBytes() {
    }

    public static byte[] readBytes(File file) {
        return f2.d_2.b0(file);
    }

    public static void writeBytes(File file, byte[] bytes) {
        f2.d_2.d0(file, bytes);
    }
}
