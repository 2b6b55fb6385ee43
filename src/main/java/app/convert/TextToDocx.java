/*
 * Stateless option with no fields, shared through INSTANCE, with equality by class alone. The
 * constant hash keeps hashCode in step with equals, which also accepts instances other than
 * INSTANCE.
 */
package app.convert;

public final class TextToDocx implements ConvertOption {
    public static final TextToDocx INSTANCE = new TextToDocx();

    @Override
    public final String label() {
        return "写成 Word 文档";
    }

    @Override
    public final String toString() {
        return "TextToDocx";
    }

    @Override
    public final int hashCode() {
        return 845121674;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextToDocx)) return false;
        return true;
    }
}
