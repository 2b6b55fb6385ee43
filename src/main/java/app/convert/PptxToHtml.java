/*
 * Singleton option for converting a presentation into a web page.
 */
package app.convert;

/** 转为网页。 */
public final class PptxToHtml implements ConvertOption {

    public static final PptxToHtml INSTANCE = new PptxToHtml();

    @Override
    public final String label() {
        return "转为网页";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PptxToHtml)) {
            return false;
        }

        // Any two PptxToHtml objects are equal, so they must share one hash, which the constant
        // below provides.
        return true;
    }

    @Override
    public final int hashCode() {
        return -197089268;
    }

    @Override
    public final String toString() {
        return "PptxToHtml";
    }
}
