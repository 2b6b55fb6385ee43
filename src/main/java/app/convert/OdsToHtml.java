/*
 * Stateless spreadsheet-to-web-page option exposed as INSTANCE; since equals accepts any
 * OdsToHtml, all instances are equal and share one fixed hash code.
 */
package app.convert;

/** 转为网页 */
public final class OdsToHtml implements ConvertOption {
    public static final OdsToHtml INSTANCE = new OdsToHtml();

    @Override
    public final String label() { return "转为网页"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OdsToHtml)) return false;
        return true;
    }

    @Override public int hashCode() {
        return -1887433278;
    }

    @Override public String toString() {
        return "OdsToHtml";
    }
}
