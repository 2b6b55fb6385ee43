/*
 * Singleton option for writing a presentation as a Word document.
 */
package app.convert;

/** 写成 Word 文档。 */
public final class PptxToDocx implements ConvertOption {

    public static final PptxToDocx INSTANCE = new PptxToDocx();

    @Override
    public final String label() {
        return "写成 Word 文档";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PptxToDocx)) {
            return false;
        }

        // Equality is by type alone, so the constant returned by hashCode stays consistent with
        // it.
        return true;
    }

    @Override
    public final int hashCode() {
        return -197213535;
    }

    @Override
    public final String toString() {
        return "PptxToDocx";
    }
}
