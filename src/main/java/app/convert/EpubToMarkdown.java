/*
 * Singleton option for converting an EPUB to Markdown. Its label text is also used by other
 * options.
 */
package app.convert;

/** 转为 Markdown */
public final class EpubToMarkdown implements ConvertOption {

    public static final EpubToMarkdown INSTANCE = new EpubToMarkdown();

    @Override
    public final String label() {
        return "转为 Markdown";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EpubToMarkdown)) {
            return false;
        }

        // Every instance is equal to every other, so the fixed number returned by hashCode keeps
        // the two methods consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1093590076;
    }

    @Override
    public final String toString() {
        return "EpubToMarkdown";
    }
}
