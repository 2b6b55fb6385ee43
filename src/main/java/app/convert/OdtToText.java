/*
 * Parameterless option for extracting plain text from an ODT document, shared through INSTANCE.
 */
package app.convert;

public final class OdtToText implements ConvertOption {
    public static final OdtToText INSTANCE = new OdtToText();

    @Override
    public final String label() {
        return "提取文字";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any OdtToText equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return -999586171;
    }

    @Override
    public final String toString() {
        return "OdtToText";
    }
}
