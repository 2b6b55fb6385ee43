/*
 * Stateless option with no fields, shared through INSTANCE, whose label matches JsonToIni's.
 * Equality is by class alone, and every instance hashes to one constant.
 */
package app.convert;

public final class TomlToIni implements ConvertOption {

    @Override
    public final String label() {
        return "转为 INI";
    }

    public static final TomlToIni INSTANCE = new TomlToIni();

    public final String toString() {
        return "TomlToIni";
    }

    /**
     * The constant keeps hashCode consistent with equals, which accepts any TomlToIni.
     */
    public final int hashCode() {
        return -710496179;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TomlToIni)) return false;
        return true;
    }
}
