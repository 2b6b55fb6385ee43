package app.convert;

/** Option with no settings, so use INSTANCE. */
public final class DocxToMarkdown implements ConvertOption {
    public static final DocxToMarkdown INSTANCE = new DocxToMarkdown();

    @Override
    public final String label() {
        return "转为 Markdown";
    }

    @Override
    public final String toString() {
        return "DocxToMarkdown";
    }
}
