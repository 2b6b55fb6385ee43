/*
 * Parameterless option for converting YAML to an Excel workbook, shared through INSTANCE.
 */
package app.convert;

public final class YamlToXlsx implements ConvertOption {
    public static final YamlToXlsx INSTANCE = new YamlToXlsx();

    @Override
    public final String label() {
        return "转为 Excel";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any YamlToXlsx equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return -1998108515;
    }

    @Override
    public final String toString() {
        return "YamlToXlsx";
    }
}
