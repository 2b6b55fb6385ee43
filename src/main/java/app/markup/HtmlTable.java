package app.markup;

import java.util.ArrayList;

/** One table found in a page: its name (caption or position), rows of cell text and notes. */
public final class HtmlTable {
    public final String name;
    public final boolean hasCaption;
    public final ArrayList rows;
    public final ArrayList warnings;

    public HtmlTable(String name, boolean hasCaption, ArrayList rows, ArrayList warnings) {
        this.name = name;
        this.hasCaption = hasCaption;
        this.rows = rows;
        this.warnings = warnings;
    }
}
