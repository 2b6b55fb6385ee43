// Stand-in for kotlin.text.Charsets under a renamed name.
package app.strings;

import java.nio.charset.Charset;

public final class CharsetConstants {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;
    public static final Charset SINGLE_BYTE = kotlin.text.Charsets.ISO_8859_1;

    private CharsetConstants() {
    }
}
