/*
 * Singleton option that extracts the text of an RTF document.
 */
package app.convert;

/** 提取文字。 */
public final class RtfToText implements ConvertOption {

    public static final RtfToText INSTANCE = new RtfToText();

    @Override
    public final String label() {
        return "提取文字";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RtfToText)) {
            return false;
        }

        // Equality depends only on the type, so hashCode can return one fixed value.
        return true;
    }

    @Override
    public final int hashCode() {
        return 448029674;
    }

    @Override
    public final String toString() {
        return "RtfToText";
    }
}
