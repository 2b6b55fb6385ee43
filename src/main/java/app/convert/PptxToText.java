/*
 * Singleton option that extracts the text of a presentation.
 */
package app.convert;

/** 提取文字。 */
public final class PptxToText implements ConvertOption {

    public static final PptxToText INSTANCE = new PptxToText();

    @Override
    public final String label() {
        return "提取文字";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PptxToText)) {
            return false;
        }

        // Equality depends only on the type, which lets hashCode return one constant for all
        // instances.
        return true;
    }

    @Override
    public final int hashCode() {
        return -196745842;
    }

    @Override
    public final String toString() {
        return "PptxToText";
    }
}
