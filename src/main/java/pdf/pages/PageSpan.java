/*
 * Value object for one requested page span; equality and hashing compare both bounds, nulls
 * included.
 */
package pdf.pages;

import kotlin.jvm.internal.Intrinsics;


public final class PageSpan {
    /**
     * Bounds are one-based pages as typed; null means open on that side, and start may exceed end.
     */
    public final Integer end;
    public final Integer start;

    public PageSpan(Integer num, Integer num2) {
        this.start = num;
        this.end = num2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageSpan)) {
            return false;
        }
        PageSpan pageSpan = (PageSpan) obj;
        return Intrinsics.areEqual(this.start, pageSpan.start) && Intrinsics.areEqual(this.end, pageSpan.end);
    }

    @Override
    public final int hashCode() {
        Integer num = this.start;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.end;
        return hashCode + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PageSpan(start=" + this.start + ", end=" + this.end + ")";
    }
}
