package book;

import app.markup.HtmlNode;

/** One spine document of a book: its part name and its parsed body. */
public final class Chapter {
    public final String href;
    public final HtmlNode element;

    public Chapter(String href, HtmlNode element) {
        this.href = href;
        this.element = element;
    }
}
