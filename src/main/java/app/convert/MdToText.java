/*
 * Stateless option that strips Markdown to plain text, exposed as INSTANCE; since equals accepts
 * any instance, all instances compare equal and return the same fixed hash.
 */
package app.convert;

/** 转成纯文本，去掉 Markdown 标记。 */
public final class MdToText implements ConvertOption {
    public static final MdToText INSTANCE = new MdToText();

    @Override
    public final String label() { return "去掉标记"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MdToText)) return false;
        return true;
    }

    @Override public int hashCode() {
        return 1963326689;
    }

    @Override public String toString() {
        return "MdToText";
    }
}
