/*
 * Configures conversion of CSV into an HTML table with a page title and a flag for whether the
 * first row is a header. The label reflects only the header choice, while equality and hashing
 * also include the title.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;


public final class CsvToHtml implements ConvertOption {
    public final boolean header;
    public final String title;

    public CsvToHtml(String title, boolean header) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.header = header;
    }

    @Override
    public final String label() {
        // The two labels tell the user whether the first row becomes the table header or stays as
        // an ordinary data row.
        return this.header ? "转为网页表格（首行当表头）" : "转为网页表格（首行当数据）";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CsvToHtml)) {
            return false;
        }
        CsvToHtml csvToHtml = (CsvToHtml) obj;
        return Intrinsics.areEqual(this.title, csvToHtml.title) && this.header == csvToHtml.header;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.header) + (this.title.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CsvToHtml(title=" + this.title + ", header=" + this.header + ")";
    }
}
