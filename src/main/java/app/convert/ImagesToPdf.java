/*
 * Immutable option holding a PaperSize, an int marginDp and an ImageFit. Only paper and marginDp
 * come from the caller: paper must be non-null, and the margin is stored without a range check.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;

public final class ImagesToPdf implements ConvertOption {
    public final PaperSize paper;
    public final int marginDp;
    /**
     * Always Contain, set in the constructor, so it never separates two instances in equals or
     * hashCode.
     */
    public final ImageFit fit;

    public ImagesToPdf(PaperSize paper, int marginDp) {
        Intrinsics.checkNotNullParameter(paper, "paper");
        this.paper = paper;
        this.marginDp = marginDp;
        this.fit = ImageFit.Contain;
    }

    @Override
    public final String label() {
        return "合成为 PDF";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImagesToPdf)) return false;
        ImagesToPdf that = (ImagesToPdf) other;
        // paper is compared by reference, so two options match only when they hold the same
        // PaperSize instance.
        if (this.paper != that.paper) return false;
        if (this.marginDp != that.marginDp) return false;
        return this.fit == that.fit;
    }

    public final int hashCode() {
        int result = this.paper.hashCode();
        result = result * 31 + Integer.hashCode(this.marginDp);
        result = result * 31 + this.fit.hashCode();
        return result;
    }

    public final String toString() {
        return "ImagesToPdf(paper=" + this.paper + ", marginDp=" + this.marginDp + ", fit=" + this.fit + ")";
    }
}
