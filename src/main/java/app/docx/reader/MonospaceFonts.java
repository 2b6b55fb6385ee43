package app.docx.reader;

import java.util.Set;

public final class MonospaceFonts {
    /**
     * Font family names treated as monospace. Every entry is lower case.
     */
    public static final Set names = V1.z_2.Z(new String[]{"monospace", "courier", "courier new", "consolas", "menlo", "monaco", "liberation mono", "dejavu sans mono", "nimbus mono l", "source code pro", "jetbrains mono", "fira mono", "ubuntu mono", "andale mono", "fixedsys", "noto sans mono", "pt mono", "inconsolata", "cutive mono"});
}
