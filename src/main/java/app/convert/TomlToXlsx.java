/*
 * Stateless option with no fields, exposed as INSTANCE. Equality is by class alone, and the fixed
 * hash keeps hashCode consistent with it.
 */
package app.convert;

public final class TomlToXlsx implements ConvertOption {
    public static final TomlToXlsx INSTANCE = new TomlToXlsx();

    @Override
    public final String label() {
        return "写成 Excel 表格";
    }

    public final String toString() {
        return "TomlToXlsx";
    }

    public final int hashCode() {
        return -550099696;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TomlToXlsx)) return false;
        return true;
    }
}
