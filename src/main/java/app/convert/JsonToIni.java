/*
 * Stateless option with no fields, shared through INSTANCE, whose label matches TomlToIni's.
 * Equality is by class alone, and every instance hashes to one constant.
 */
package app.convert;

public final class JsonToIni implements ConvertOption {

    @Override
    public final String label() {
        return "转为 INI";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonToIni)) return false;
        return true;
    }

    public final int hashCode() {
        return 397751679;
    }

    public final String toString() {
        return "JsonToIni";
    }

    /**
     * The implicit constructor stays public, so other instances can exist, and equals accepts them
     * through instanceof.
     */
    public static final JsonToIni INSTANCE = new JsonToIni();
}
