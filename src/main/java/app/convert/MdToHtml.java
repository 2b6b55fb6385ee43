/*
 * Stateless Markdown-to-HTML option used through the shared INSTANCE; since equals accepts any
 * instance of the class, all are equal and share one fixed hash code.
 */
package app.convert;

/** Markdown 转成 HTML。 */
public final class MdToHtml implements ConvertOption {
    public static final MdToHtml INSTANCE = new MdToHtml();

    @Override
    public final String label() { return "转成 HTML"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MdToHtml)) return false;
        return true;
    }

    @Override public int hashCode() {
        return 1962983263;
    }

    @Override public String toString() {
        return "MdToHtml";
    }
}
