/*
 * Singleton option for writing an EPUB as a Word document, with a fixed label.
 */
package app.convert;

/** 写成 Word 文档 */
public final class EpubToDocx implements ConvertOption {

    public static final EpubToDocx INSTANCE = new EpubToDocx();

    @Override
    public final String label() {
        return "写成 Word 文档";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EpubToDocx)) {
            return false;
        }

        // Any EpubToDocx counts as equal, even one made outside INSTANCE, so the constant hash
        // below stays consistent with equals.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1362033557;
    }

    @Override
    public final String toString() {
        return "EpubToDocx";
    }
}
