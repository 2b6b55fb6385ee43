package app.office;

import java.util.ArrayList;
import java.util.List;

/** One table of a workbook: its name, rows of cell text, and notes about reading it. */
public final class Sheet {
    public final String name;
    public final List rows;
    public final List notes;

    public Sheet(String name, List rows, List notes) {
        this.name = name;
        this.rows = rows;
        this.notes = notes;
    }

    public Sheet(String name, List rows) {
        this(name, rows, new ArrayList());
    }
}
