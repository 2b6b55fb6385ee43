/*
 * Holds one extracted table: its non-null name, whether header rows were marked, and its rows as
 * lists of cell strings.
 */
package app.docx.reader;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TableInfo {
    public final String name;
    public final boolean hasHeaderRows;

    public final List rows;

    public TableInfo(String name, boolean hasHeaderRows, List rows) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.hasHeaderRows = hasHeaderRows;
        this.rows = rows;
    }
}
