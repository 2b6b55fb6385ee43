/*
 * Describes rotating PDF pages: a spec text choosing the pages and an angle in degrees. The label
 * wording depends on whether the spec is blank. Equality and hashing use both fields.
 */
package app.convert;

import strings.TextParts;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/** 旋转页（spec 为空 → 全部页）。 */
public final class RotatePdfPages implements ConvertOption {

    public final String spec;
    public final int degrees;

    public RotatePdfPages(String spec, int degrees) {
        Intrinsics.checkNotNullParameter(spec, "spec");

        this.spec = spec;
        // The angle is stored as given, with no check or normalising.
        this.degrees = degrees;
    }

    @Override
    public final String label() {
        // The spec "" with 90 degrees gives the pieces "旋转所有页 ", 90 and "°". Any non-blank spec
        // switches to "旋转指定页 ".
        return TextParts.joinInt(StringsKt.isBlank(spec) ? "旋转所有页 " : "旋转指定页 ", degrees, "°");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RotatePdfPages)) {
            return false;
        }

        RotatePdfPages that = (RotatePdfPages) other;

        // Specs are compared exactly, so "" and "  " are unequal even though isBlank gives both
        // the all-pages label.
        if (!Intrinsics.areEqual(spec, that.spec)) {
            return false;
        }

        if (degrees != that.degrees) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // hash = spec hash * 31 + degrees hash, following equals' field order.
        int hash = spec.hashCode();
        hash = hash * 31 + Integer.hashCode(degrees);

        return hash;
    }

    @Override
    public final String toString() {
        return "RotatePdfPages(spec=" + spec + ", degrees=" + degrees + ")";
    }
}
