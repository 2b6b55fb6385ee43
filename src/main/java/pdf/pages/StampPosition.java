/*
 * Four stamp placements, each with a Chinese display label and a horizontal and vertical
 * alignment; three sit on the bottom edge and one at the top centre.
 */
package pdf.pages;

public enum StampPosition {
    BottomCenter("底部中间", HorizontalAlignment.CENTER, VerticalAlignment.BOTTOM),
    BottomRight("右下角", HorizontalAlignment.RIGHT, VerticalAlignment.BOTTOM),
    BottomLeft("左下角", HorizontalAlignment.LEFT, VerticalAlignment.BOTTOM),
    TopCenter("顶部中间", HorizontalAlignment.CENTER, VerticalAlignment.TOP);

    StampPosition(String label, HorizontalAlignment horizontalAlign, VerticalAlignment verticalAlign) {
        this.label = label;
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
    }
    public final String label;

    public final HorizontalAlignment horizontalAlign;

    public final VerticalAlignment verticalAlign;

    /**
     * Returns the same value as the public label field.
     */
    public final String getLabel() {
        return this.label;
    }
}
