/*
 * Stateless worksheet-to-Markdown option reached through the shared INSTANCE; because equals
 * accepts any instance of the class, every one compares equal and returns the same fixed hash
 * code.
 */
package app.convert;

/** 转为 Markdown */
public final class XlsxToMarkdown implements ConvertOption {
    public static final XlsxToMarkdown INSTANCE = new XlsxToMarkdown();

    @Override
    public final String label() { return "转为 Markdown"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XlsxToMarkdown)) return false;
        return true;
    }

    @Override public int hashCode() {
        return -2072047003;
    }

    @Override public String toString() {
        return "XlsxToMarkdown";
    }
}
