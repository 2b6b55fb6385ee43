/*
 * Singleton option for pulling plain text out of a web page.
 */
package app.convert;

/** 网页抽文字。 */
public final class HtmlToText implements ConvertOption {

    public static final HtmlToText INSTANCE = new HtmlToText();

    @Override
    public final String label() {
        return "网页抽文字";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof HtmlToText)) {
            return false;
        }

        // Equality depends only on the type, which is why hashCode can return a single constant.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1360598901;
    }

    @Override
    public final String toString() {
        return "HtmlToText";
    }
}
