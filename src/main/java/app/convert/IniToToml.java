/*
 * Stateless option with no fields, shared through INSTANCE. Every IniToToml equals every other,
 * and all hash to one constant.
 */
package app.convert;

public final class IniToToml implements ConvertOption {
    public static final IniToToml INSTANCE = new IniToToml();

    @Override
    public final String label() {
        return "转为 TOML";
    }

    public final String toString() {
        return "IniToToml";
    }

    public final int hashCode() {
        // A fixed value keeps the hash consistent with equals, which accepts any IniToToml.
        return 330843543;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IniToToml)) return false;
        return true;
    }
}
