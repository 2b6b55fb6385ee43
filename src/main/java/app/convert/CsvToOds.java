/*
 * Parameterless option for writing CSV as an ODS spreadsheet, shared through INSTANCE.
 */
package app.convert;

public final class CsvToOds implements ConvertOption {
    public static final CsvToOds INSTANCE = new CsvToOds();

    @Override
    public final String label() {
        return "写成 ODS";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any CsvToOds equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return -1202982785;
    }

    @Override
    public final String toString() {
        return "CsvToOds";
    }
}
