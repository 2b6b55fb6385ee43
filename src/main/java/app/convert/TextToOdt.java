/*
 * Stateless option with no fields, shared through INSTANCE, with equality by class alone. The
 * constant hash keeps hashCode in step with equals, which also accepts instances other than
 * INSTANCE.
 */
package app.convert;

public final class TextToOdt implements ConvertOption {
    public static final TextToOdt INSTANCE = new TextToOdt();

    @Override
    public final String label() {
        return "写成 ODT";
    }

    @Override
    public final String toString() {
        return "TextToOdt";
    }

    @Override
    public final int hashCode() {
        return 442914229;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextToOdt)) return false;
        return true;
    }
}
