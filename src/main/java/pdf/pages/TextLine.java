package pdf.pages;

/**
 * One line of text read from a PDF page: its text, largest font size, whether any of it is bold,
 * its left and top edge and right end in points (top measured from the page top), its page index
 * and that page's height.
 */
public final class TextLine {
    public final String text;
    public final float fontSize;
    public final boolean bold;
    public final float left;
    public final float top;
    public final int pageIndex;
    public final float pageHeight;
    public final float right;

    public TextLine(String text, float fontSize, boolean bold, float left, float top, int pageIndex, float pageHeight, float right) {
        this.text = text;
        this.fontSize = fontSize;
        this.bold = bold;
        this.left = left;
        this.top = top;
        this.pageIndex = pageIndex;
        this.pageHeight = pageHeight;
        this.right = right;
    }
}
