/*
 * Singleton option for converting an RTF document into a web page.
 */
package app.convert;

/** 转为网页 */
public final class RtfToHtml implements ConvertOption {

    public static final RtfToHtml INSTANCE = new RtfToHtml();

    @Override
    public final String label() {
        return "转为网页";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RtfToHtml)) {
            return false;
        }

        // All instances compare equal, which keeps the fixed hashCode consistent with equals.
        return true;
    }

    @Override
    public final int hashCode() {
        return 447686248;
    }

    @Override
    public final String toString() {
        return "RtfToHtml";
    }
}
