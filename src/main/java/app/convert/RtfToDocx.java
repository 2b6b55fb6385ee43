/*
 * Singleton option for writing an RTF document as a Word file.
 */
package app.convert;

/** 写成 Word 文档。 */
public final class RtfToDocx implements ConvertOption {

    public static final RtfToDocx INSTANCE = new RtfToDocx();

    @Override
    public final String label() {
        return "写成 Word 文档";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RtfToDocx)) {
            return false;
        }

        // Equality is by type only, so every instance shares the constant hash below.
        return true;
    }

    @Override
    public final int hashCode() {
        return 447561981;
    }

    @Override
    public final String toString() {
        return "RtfToDocx";
    }
}
