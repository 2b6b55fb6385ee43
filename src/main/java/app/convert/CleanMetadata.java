/*
 * Stateless option to strip metadata, reached through the shared INSTANCE; since equals accepts
 * any instance of the class, all are equal and share one fixed hash code.
 */
package app.convert;

/** 清除元数据 */
public final class CleanMetadata implements ConvertOption {
    public static final CleanMetadata INSTANCE = new CleanMetadata();

    @Override
    public final String label() { return "清除元数据"; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CleanMetadata)) return false;
        return true;
    }

    @Override public int hashCode() {
        return 1227555766;
    }

    @Override public String toString() {
        return "CleanMetadata";
    }
}
