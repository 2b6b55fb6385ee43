/*
 * Parameterless option for converting YAML to TOML, shared through INSTANCE.
 */
package app.convert;

public final class YamlToToml implements ConvertOption {
    public static final YamlToToml INSTANCE = new YamlToToml();

    @Override
    public final String label() {
        return "转为 TOML";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any YamlToToml equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return -1998224994;
    }

    @Override
    public final String toString() {
        return "YamlToToml";
    }
}
