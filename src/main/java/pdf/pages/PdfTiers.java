/*
 * Lists four PdfTier values, descending from (1800, 0.72) to (700, 0.42).
 */
package pdf.pages;

import java.util.List;
import kotlin.collections.ArraysKt;


public abstract class PdfTiers {
    public static final List TIERS = ArraysKt.asList(new PdfTier[]{new PdfTier(1800, 0.72f), new PdfTier(1400, 0.62f), new PdfTier(1000, 0.52f), new PdfTier(700, 0.42f)});
}
