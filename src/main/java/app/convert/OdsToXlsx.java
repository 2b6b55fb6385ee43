/*
 * Stateless spreadsheet-to-xlsx option reached through the shared INSTANCE; because equals accepts
 * any instance of the class, all compare equal and return one fixed hash code.
 */
package app.convert;

/** 转为 Excel（.xlsx） */
public final class OdsToXlsx implements ConvertOption {
    public static final OdsToXlsx INSTANCE = new OdsToXlsx();

    @Override
    public final String label() { return "转为 Excel"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OdsToXlsx)) return false;
        return true;
    }

    @Override public int hashCode() {
        return -1886964112;
    }

    @Override public String toString() {
        return "OdsToXlsx";
    }
}
