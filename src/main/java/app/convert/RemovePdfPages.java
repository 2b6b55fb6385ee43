/*
 * Holds the raw page-spec text for a step that deletes chosen PDF pages. The spec is not validated
 * here.
 */
package app.convert;

import strings.TextParts;
import kotlin.jvm.internal.Intrinsics;

/** 删除指定页。 */
public final class RemovePdfPages implements ConvertOption {

    public final String spec;

    public RemovePdfPages(String spec) {
        Intrinsics.checkNotNullParameter(spec, "spec");
        this.spec = spec;
    }

    @Override
    public final String label() {
        // Fixed caption, so the spec never shows in the label.
        return "删除指定页";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RemovePdfPages)) {
            return false;
        }

        RemovePdfPages that = (RemovePdfPages) other;

        // Specs match only as identical strings, so spacing or ordering differences make two
        // options unequal.
        if (!Intrinsics.areEqual(spec, that.spec)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the spec's String hash, matching the exact-string test in equals.
        return spec.hashCode();
    }

    @Override
    public final String toString() {
        return TextParts.appendTail(new StringBuilder("RemovePdfPages(spec="), spec, ")");
    }
}
