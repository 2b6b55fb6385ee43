/*
 * Stateless option with no fields, exposed as INSTANCE. Equality is by class alone, and the fixed
 * hash keeps hashCode consistent with it.
 */
package app.convert;

public final class JsonToXlsx implements ConvertOption {
    public static final JsonToXlsx INSTANCE = new JsonToXlsx();

    @Override
    public final String label() {
        return "JSON 写成 Excel 表格";
    }

    public final String toString() {
        return "JsonToXlsx";
    }

    public final int hashCode() {
        return -554154466;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonToXlsx)) return false;
        return true;
    }
}
