/*
 * Carries a request to turn PDF tables into CSV as a raw spec string. The spec alone decides
 * equality and hash; the label is fixed.
 */
package app.convert;

import compose.TextParts;
import kotlin.jvm.internal.Intrinsics;

public final class PdfToCsv implements ConvertOption {
    public final String spec;

    public PdfToCsv(String spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        this.spec = spec;
    }

    @Override
    public final String label() {
        return "表格转 CSV";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PdfToCsv) && Intrinsics.areEqual(this.spec, ((PdfToCsv) obj).spec);
    }

    @Override
    public final int hashCode() {
        // Uses the plain String hash, so specs that differ only in whitespace count as different
        // options.
        return this.spec.hashCode();
    }

    @Override
    public final String toString() {
        return TextParts.finishWithString(new StringBuilder("PdfToCsv(spec="), this.spec, ")");
    }
}
