package toml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Parsed delimited text: rows of cell strings, which may differ in width. */
public final class StringTable {
    public final List<List<String>> rows;

    public StringTable(List<List<String>> rows) {
        this.rows = rows;
    }

    /** The widest row's width. */
    public final int getColumnCount() {
        int width = 0;
        for (List<String> row : rows) {
            width = Math.max(width, row.size());
        }
        return width;
    }

    /** One-based numbers of the rows whose width differs from the most common width. */
    public final List getWarnings() {
        Map<Integer, Integer> widths = new HashMap<>();
        int common = -1;
        for (List<String> row : rows) {
            int count = widths.merge(row.size(), 1, Integer::sum);
            if (common == -1 || count > widths.get(common)) {
                common = row.size();
            }
        }
        ArrayList uneven = new ArrayList();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).size() != common) {
                uneven.add(i + 1);
            }
        }
        return uneven;
    }
}
