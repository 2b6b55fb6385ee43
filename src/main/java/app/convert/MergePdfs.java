/*
 * Stateless PDF merge option with a shared INSTANCE; since equals accepts any MergePdfs, every
 * instance is equal and all return one fixed hash code.
 */
package app.convert;

/** 合并多个 PDF */
public final class MergePdfs implements ConvertOption {
    public static final MergePdfs INSTANCE = new MergePdfs();

    @Override
    public final String label() { return "合并 PDF"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MergePdfs)) return false;
        return true;
    }

    @Override public int hashCode() {
        return -1177243593;
    }

    @Override public String toString() {
        return "MergePdfs";
    }
}
