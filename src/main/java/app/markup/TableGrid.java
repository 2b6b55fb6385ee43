package app.markup;

import java.util.ArrayList;

/**
 * A table laid out on a grid: every row as wide as the widest, spanned places left empty.
 * colspanOverflow counts cells that spanned, rowspanOverflow spans cut down to 1000.
 */
public final class TableGrid {
    public final ArrayList rows;
    public final int colspanOverflow;
    public final int rowspanOverflow;

    public TableGrid(ArrayList rows, int colspanOverflow, int rowspanOverflow) {
        this.rows = rows;
        this.colspanOverflow = colspanOverflow;
        this.rowspanOverflow = rowspanOverflow;
    }
}
