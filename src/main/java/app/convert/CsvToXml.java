/*
 * Configures CSV-to-XML conversion with a root element name and a header-row flag. The label
 * reflects only the flag; equality covers both fields.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;


public final class CsvToXml implements ConvertOption {
    public final boolean header;
    public final String root;

    public CsvToXml(String root, boolean header) {
        // root must be non-null; nothing here checks that it is a valid XML name.
        Intrinsics.checkNotNullParameter(root, "root");
        this.root = root;
        this.header = header;
    }

    @Override
    public final String label() {
        // Without a header, the label tells the user that columns get numbered names instead of
        // names taken from the first row.
        return this.header ? "转为 XML（首行当列名）" : "转为 XML（列名写成 列1、列2…）";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CsvToXml)) {
            return false;
        }
        CsvToXml csvToXml = (CsvToXml) obj;
        return Intrinsics.areEqual(this.root, csvToXml.root) && this.header == csvToXml.header;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.header) + (this.root.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "CsvToXml(root=" + this.root + ", header=" + this.header + ")";
    }
}
