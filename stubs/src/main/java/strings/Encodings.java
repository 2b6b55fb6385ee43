// Stand-in for kotlin.text.Charsets under a renamed name.
package strings;

import java.nio.charset.Charset;

public final class Encodings {
    public static final Charset utf8 = kotlin.text.Charsets.UTF_8;
    public static final Charset legacy = kotlin.text.Charsets.ISO_8859_1;

    private Encodings() {
    }
}
