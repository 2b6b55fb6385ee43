package app.convert;

/** Option with no settings, so use INSTANCE. */
public final class DocxToHtml implements ConvertOption {
    public static final DocxToHtml INSTANCE = new DocxToHtml();

    @Override
    public final String label() {
        return "转为网页";
    }

    @Override
    public final String toString() {
        return "DocxToHtml";
    }
}
