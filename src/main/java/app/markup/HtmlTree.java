package app.markup;

/** The parsed page: a synthetic "#root" node holding the top-level nodes. */
public final class HtmlTree {
    public final HtmlNode root;

    public HtmlTree(HtmlNode root) {
        this.root = root;
    }
}
