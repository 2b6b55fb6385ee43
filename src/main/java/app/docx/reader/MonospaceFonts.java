/*
 * Holds one shared, read-only set of nineteen lowercase font family names, including the generic
 * "monospace" family, so a lookup only matches a lowercase key.
 */
package app.docx.reader;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class MonospaceFonts {
    public static final Set names = SetsKt.setOf(new String[]{"monospace", "courier", "courier new", "consolas", "menlo", "monaco", "liberation mono", "dejavu sans mono", "nimbus mono l", "source code pro", "jetbrains mono", "fira mono", "ubuntu mono", "andale mono", "fixedsys", "noto sans mono", "pt mono", "inconsolata", "cutive mono"});
}
