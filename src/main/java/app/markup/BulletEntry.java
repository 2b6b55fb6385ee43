/*
 * Immutable pair of a boolean flag and an HtmlNode item.
 */
package app.markup;

public final class BulletEntry {
    public final boolean flag;
    public final HtmlNode item;

    public BulletEntry(boolean flag, HtmlNode item) {
        this.flag = flag;
        this.item = item;
    }
}
