/*
 * Stateless text-document-to-web-page option exposed as INSTANCE; since equals accepts any
 * OdtToHtml, all instances are equal and share one fixed hash code.
 */
package app.convert;

/** 转为网页 */
public final class OdtToHtml implements ConvertOption {
    public static final OdtToHtml INSTANCE = new OdtToHtml();

    @Override
    public final String label() { return "转为网页"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OdtToHtml)) return false;
        return true;
    }

    @Override public int hashCode() {
        return -999929597;
    }

    @Override public String toString() {
        return "OdtToHtml";
    }
}
