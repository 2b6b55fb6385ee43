/*
 * Singleton option for converting a presentation to Markdown. Its label is shared with other
 * options.
 */
package app.convert;

/** 转为 Markdown。 */
public final class PptxToMarkdown implements ConvertOption {

    public static final PptxToMarkdown INSTANCE = new PptxToMarkdown();

    @Override
    public final String label() {
        return "转为 Markdown";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PptxToMarkdown)) {
            return false;
        }

        // Every instance is equal to every other, so the fixed number from hashCode keeps equal
        // objects hashing alike.
        return true;
    }

    @Override
    public final int hashCode() {
        return 927892688;
    }

    @Override
    public final String toString() {
        return "PptxToMarkdown";
    }
}
