package book;

import java.util.ArrayList;

/** An EPUB read in spine order: its title (null when it has none), chapters and book-wide notes. */
public final class Book {
    public final String title;
    public final ArrayList chapters;
    public final ArrayList footnotes;

    public Book(String title, ArrayList chapters, ArrayList footnotes) {
        this.title = title;
        this.chapters = chapters;
        this.footnotes = footnotes;
    }
}
