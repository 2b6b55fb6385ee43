/*
 * Holds the raw page-spec text for a step that keeps chosen PDF pages. The spec is not parsed or
 * checked here.
 */
package app.convert;

import strings.TextParts;
import kotlin.jvm.internal.Intrinsics;

/** 截取指定页。 */
public final class ExtractPdfPages implements ConvertOption {

    public final String spec;

    public ExtractPdfPages(String spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        this.spec = spec;
    }

    @Override
    public final String label() {
        // The label is fixed and does not show the spec, so different specs produce the same
        // label.
        return "截取指定页";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ExtractPdfPages)) {
            return false;
        }

        ExtractPdfPages that = (ExtractPdfPages) other;

        // Specs compare as exact strings, so "1-3" and "1,2,3" are unequal whatever pages they
        // name, and so are "1-3" and " 1-3".
        if (!Intrinsics.areEqual(spec, that.spec)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return spec.hashCode();
    }

    @Override
    public final String toString() {
        return TextParts.appendTail(new StringBuilder("ExtractPdfPages(spec="), spec, ")");
    }
}
