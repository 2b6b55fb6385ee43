/*
 * Singleton option that extracts the whole text of an EPUB, with a fixed label.
 */
package app.convert;

/** 提取全书文字 */
public final class EpubToText implements ConvertOption {

    public static final EpubToText INSTANCE = new EpubToText();

    @Override
    public final String label() {
        return "提取全书文字";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof EpubToText)) {
            return false;
        }

        // Equality is by type alone, which the constant hashCode below relies on to stay
        // consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1362501250;
    }

    @Override
    public final String toString() {
        return "EpubToText";
    }
}
