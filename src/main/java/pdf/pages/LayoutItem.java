package pdf.pages;

/** Something laid out on a page, sorted by its reading order or by its position. */
public final class LayoutItem {
    public final int order;
    public final float position;

    public LayoutItem(int order, float position) {
        this.order = order;
        this.position = position;
    }
}
