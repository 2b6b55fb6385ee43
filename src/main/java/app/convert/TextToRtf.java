/*
 * Stateless option with no fields, shared through INSTANCE, with equality by class alone. The
 * constant hash keeps hashCode in step with equals, which also accepts instances other than
 * INSTANCE.
 */
package app.convert;

public final class TextToRtf implements ConvertOption {
    public static final TextToRtf INSTANCE = new TextToRtf();

    @Override
    public final String label() {
        return "写成 RTF";
    }

    @Override
    public final String toString() {
        return "TextToRtf";
    }

    @Override
    public final int hashCode() {
        return 442917594;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextToRtf)) return false;
        return true;
    }
}
