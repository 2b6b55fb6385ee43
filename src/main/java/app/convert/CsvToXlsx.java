/*
 * Parameterless option for writing CSV as an Excel workbook, shared through INSTANCE.
 */
package app.convert;

public final class CsvToXlsx implements ConvertOption {
    public static final CsvToXlsx INSTANCE = new CsvToXlsx();

    @Override
    public final String label() {
        return "写成 Excel 表格";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any CsvToXlsx equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return 1362515256;
    }

    @Override
    public final String toString() {
        return "CsvToXlsx";
    }
}
