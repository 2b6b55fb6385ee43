// Stand-in for androidx.compose.ui.text.ParagraphInfo under a renamed name (one paragraph of a multi-paragraph layout).
package app.style;

/**
 * Not a data class here, so equal runs compare by reference, unlike Compose's ParagraphInfo.
 */
public final class LayoutRun {
    public final Paragraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startPosition;
    public final int endPosition;
    public final float startTop;
    public final float endTop;

    public LayoutRun(Paragraph paragraph, int startIndex, int endIndex, int startPosition, int endPosition, float startTop, float endTop) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.startTop = startTop;
        this.endTop = endTop;
    }
}
