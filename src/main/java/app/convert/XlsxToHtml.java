/*
 * Stateless worksheet-to-web-page option exposed as INSTANCE; since equals accepts any XlsxToHtml,
 * all instances are equal and share one fixed hash code.
 */
package app.convert;

/** 转为网页 */
public final class XlsxToHtml implements ConvertOption {
    public static final XlsxToHtml INSTANCE = new XlsxToHtml();

    @Override
    public final String label() { return "转为网页"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof XlsxToHtml)) return false;
        return true;
    }

    @Override public int hashCode() {
        return -577157087;
    }

    @Override public String toString() {
        return "XlsxToHtml";
    }
}
