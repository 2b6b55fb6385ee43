/*
 * Holds a span style and a paragraph style as an immutable pair with value semantics. equals
 * compares both fields through Intrinsics.areEqual, which treats two nulls as equal. hashCode
 * combines them as 31 times the span hash plus the paragraph hash, counting a null field as 0.
 */
package app.style;

import kotlin.jvm.internal.Intrinsics;


public final class PlatformTextStyle {
    public final MapKt spanStyle;
    public final ParagraphStyle paragraphStyle;

    public PlatformTextStyle(MapKt spanStyle, ParagraphStyle paragraphStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PlatformTextStyle)) {
            return false;
        }
        PlatformTextStyle other = (PlatformTextStyle) o;
        return Intrinsics.areEqual(this.paragraphStyle, other.paragraphStyle) && Intrinsics.areEqual(this.spanStyle, other.spanStyle);
    }

    @Override
    public final int hashCode() {
        MapKt mapKt = this.spanStyle;
        int hashCode = (mapKt != null ? mapKt.hashCode() : 0) * 31;
        ParagraphStyle paragraphStyle = this.paragraphStyle;
        return hashCode + (paragraphStyle != null ? paragraphStyle.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PlatformTextStyle(spanStyle=" + this.spanStyle + ", paragraphSyle=" + this.paragraphStyle + ")";
    }
}
