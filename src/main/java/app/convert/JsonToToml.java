/*
 * Stateless option with no fields, exposed as INSTANCE. Any JsonToToml equals any other, and the
 * constant hash keeps hashCode consistent with that.
 */
package app.convert;

public final class JsonToToml implements ConvertOption {

    @Override
    public final String label() {
        return "转为 TOML";
    }

    public static final JsonToToml INSTANCE = new JsonToToml();

    public final String toString() {
        return "JsonToToml";
    }

    public final int hashCode() {
        return -554270945;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof JsonToToml)) return false;
        return true;
    }
}
