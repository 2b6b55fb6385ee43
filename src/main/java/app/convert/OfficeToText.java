/*
 * Parameterless option for extracting plain text from office documents, shared through INSTANCE.
 */
package app.convert;

public final class OfficeToText implements ConvertOption {
    public static final OfficeToText INSTANCE = new OfficeToText();

    @Override
    public final String label() {
        return "提取文档文字";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any OfficeToText equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return 460004678;
    }

    @Override
    public final String toString() {
        return "OfficeToText";
    }
}
