package toml;

import java.util.ArrayList;
import java.util.List;

/** A table: column headers and rows of cell texts. */
public final class PartNameList {
    public final List rows;
    public final List headers;

    public PartNameList(List rows, List headers) {
        this.rows = rows;
        this.headers = headers;
    }

    /** The header row followed by the rows, ready to write as CSV. */
    public final List getNames() {
        ArrayList all = new ArrayList(rows.size() + 1);
        all.add(headers);
        all.addAll(rows);
        return all;
    }
}
