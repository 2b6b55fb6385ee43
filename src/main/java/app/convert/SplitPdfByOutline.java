/*
 * Singleton option for splitting a PDF at its bookmarks, with a fixed label.
 */
package app.convert;

/** PDF 按书签拆分。 */
public final class SplitPdfByOutline implements ConvertOption {

    public static final SplitPdfByOutline INSTANCE = new SplitPdfByOutline();

    @Override
    public final String label() {
        return "按书签拆分";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SplitPdfByOutline)) {
            return false;
        }

        // Every instance equals every other, including ones built outside INSTANCE, so the
        // constant hash stays consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1644539023;
    }

    @Override
    public final String toString() {
        return "SplitPdfByOutline";
    }
}
