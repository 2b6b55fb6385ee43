// Stand-in for kotlin.io.FilesKt (writeText) under a renamed name.
package fileio;

import java.io.File;
import java.nio.charset.Charset;
import kotlin.io.FilesKt;

public final class FileIo {
    private FileIo() {
    }

    public static void writeText(File file, String text) {
        f2.d_2.f0(file, text);
    }

    public static void writeText(File file, String text, Charset charset) {
        FilesKt.writeText(file, text, charset);
    }
}
