package app.html;

import java.util.ArrayList;

/** A complete HTML page and the notes gathered while writing it. */
public final class HtmlPage {
    public final String html;
    public final ArrayList notes;

    public HtmlPage(String html, ArrayList notes) {
        this.html = html;
        this.notes = notes;
    }
}
