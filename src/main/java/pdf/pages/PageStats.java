package pdf.pages;

import java.util.List;

/**
 * What a document's lines have in common: the body font size, the half-point size buckets used
 * for headings (largest first), the leftmost body text edge, and whether short standalone lines
 * may be taken as headings.
 */
public final class PageStats {
    public final float bodyFontSize;
    public final List headingBuckets;
    public final float minX;
    public final boolean detectParagraphHeadings;

    public PageStats(float bodyFontSize, List headingBuckets, float minX, boolean detectParagraphHeadings) {
        this.bodyFontSize = bodyFontSize;
        this.headingBuckets = headingBuckets;
        this.minX = minX;
        this.detectParagraphHeadings = detectParagraphHeadings;
    }
}
