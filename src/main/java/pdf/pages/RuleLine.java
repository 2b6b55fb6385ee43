package pdf.pages;

/** The Rule that the text layout builds: table grid lines and horizontal rules. */
public final class RuleLine extends Rule {
    public RuleLine(float startX, float startY, float endX, float endY, float width) {
        super(startX, startY, endX, endY, width);
    }
}
