/*
 * Parameterless option for converting YAML to INI, shared through INSTANCE.
 */
package app.convert;

public final class YamlToIni implements ConvertOption {
    public static final YamlToIni INSTANCE = new YamlToIni();

    @Override
    public final String label() {
        return "转为 INI";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any YamlToIni equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return 212625184;
    }

    @Override
    public final String toString() {
        return "YamlToIni";
    }
}
