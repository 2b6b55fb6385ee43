package text;

/**
 * Tidies text pulled out of documents: one kind of line break, no spaces at line ends, at most one
 * empty line in a row, no empty lines at either end.
 */
public final class TextCleanup {
    private TextCleanup() {
    }

    public static String clean(String text) {
        String[] lines = text.replace("\r\n", "\n").replace('\r', '\n').split("\n", -1);
        StringBuilder out = new StringBuilder(text.length());
        int blank = 0;
        for (String line : lines) {
            String trimmed = line.stripTrailing();
            if (trimmed.isEmpty()) {
                blank++;
                continue;
            }
            if (out.length() > 0) {
                out.append(blank > 0 ? "\n\n" : "\n");
            }
            out.append(trimmed);
            blank = 0;
        }
        return out.toString();
    }
}
