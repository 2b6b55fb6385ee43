package pdf.pages;

/**
 * Each constant pairs a display label with a horizontal and a vertical alignment. Reordering the
 * constants changes both ordinal() and the order of values().
 */
public enum StampPosition {
    BottomCenter("底部中间", HorizontalAlign.CENTER, VerticalAlign.BOTTOM),
    BottomRight("右下角", HorizontalAlign.RIGHT, VerticalAlign.BOTTOM),
    BottomLeft("左下角", HorizontalAlign.LEFT, VerticalAlign.BOTTOM),
    TopCenter("顶部中间", HorizontalAlign.CENTER, VerticalAlign.TOP);

    StampPosition(String label, HorizontalAlign horizontalAlign, VerticalAlign verticalAlign) {
        this.label = label;
        this.horizontalAlign = horizontalAlign;
        this.verticalAlign = verticalAlign;
    }
    public final String label;

    public final HorizontalAlign horizontalAlign;

    public final VerticalAlign verticalAlign;

    public final String getLabel() {
        return this.label;
    }
}
