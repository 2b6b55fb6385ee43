/*
 * Stateless text-document-to-Markdown option reached through the shared INSTANCE; because equals
 * accepts any instance of the class, every one compares equal and returns the same fixed hash
 * code.
 */
package app.convert;

/** 转为 Markdown */
public final class OdtToMarkdown implements ConvertOption {
    public static final OdtToMarkdown INSTANCE = new OdtToMarkdown();

    @Override
    public final String label() { return "转为 Markdown"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OdtToMarkdown)) return false;
        return true;
    }

    @Override public int hashCode() {
        return 1228722759;
    }

    @Override public String toString() {
        return "OdtToMarkdown";
    }
}
