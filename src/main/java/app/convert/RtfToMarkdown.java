/*
 * Singleton option for converting an RTF document to Markdown.
 */
package app.convert;

/** 转为 Markdown */
public final class RtfToMarkdown implements ConvertOption {

    public static final RtfToMarkdown INSTANCE = new RtfToMarkdown();

    @Override
    public final String label() {
        return "转为 Markdown";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RtfToMarkdown)) {
            return false;
        }

        // Any RtfToMarkdown equals any other, so returning one constant hash is consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1801352492;
    }

    @Override
    public final String toString() {
        return "RtfToMarkdown";
    }
}
