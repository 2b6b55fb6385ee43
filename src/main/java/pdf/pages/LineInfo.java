package pdf.pages;

/**
 * A PDF text line as the classifier sees it: text, font size, vertical offset from the page top,
 * left edge, and whether blank space sets it apart above and below as a paragraph of its own.
 */
public final class LineInfo {
    public final String text;
    public final float fontSize;
    public final float offset;
    public final float x;
    public final boolean wholeParagraph;

    public LineInfo(String text, float fontSize, float offset, float x, boolean wholeParagraph) {
        this.text = text;
        this.fontSize = fontSize;
        this.offset = offset;
        this.x = x;
        this.wholeParagraph = wholeParagraph;
    }
}
