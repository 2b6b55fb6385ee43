package pdf.pages;

/** One run of text on a PDF page with its box in points (y from the page top) and page index. */
public final class TextSpan {
    public final String text;
    public final float left;
    public final float right;
    public final float top;
    public final float bottom;
    public final int pageIndex;

    public TextSpan(String text, float left, float right, float top, float bottom, int pageIndex) {
        this.text = text;
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.pageIndex = pageIndex;
    }
}
