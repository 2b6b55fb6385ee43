// Stand-in for kotlin.io.FilesKt (readBytes, writeBytes, writeText) under a renamed name.
package fileio;

import java.io.File;
import java.nio.charset.Charset;

public final class FileIo {
    private FileIo() {
    }

    public static byte[] readBytes(File file) {
        return f2.d_2.b0(file);
    }

    public static void writeBytes(File file, byte[] bytes) {
        f2.d_2.d0(file, bytes);
    }

    public static void writeText(File file, String text) {
        f2.d_2.f0(file, text);
    }

    public static void writeText(File file, String text, Charset charset) {
        f2.d_2.e0(file, text, charset);
    }
}
