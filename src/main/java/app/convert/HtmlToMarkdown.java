/*
 * Singleton option for converting a web page to Markdown, with a constant label.
 */
package app.convert;

/** 网页转 Markdown。 */
public final class HtmlToMarkdown implements ConvertOption {

    public static final HtmlToMarkdown INSTANCE = new HtmlToMarkdown();

    @Override
    public final String label() {
        return "网页转 Markdown";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof HtmlToMarkdown)) {
            return false;
        }

        // Every instance counts as equal to every other, so the fixed hashCode below stays
        // consistent with equals.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1311216841;
    }

    @Override
    public final String toString() {
        return "HtmlToMarkdown";
    }
}
