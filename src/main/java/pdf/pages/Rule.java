package pdf.pages;

/** A straight line on a page, y measured down from the top edge as in TextLayout. */
public class Rule {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final float width;

    public Rule(float startX, float startY, float endX, float endY, float width) {
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.width = width;
    }
}
