// Stand-in for kotlin.io.FilesKt under its R8 name.
package f2;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class d_2 {
    private d_2() {
    }

    public static void f0(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
