/*
 * Immutable option holding one non-null string, afterSpec, which is stored as given and not parsed
 * or validated here. Equality, hashing and toString use that string alone.
 */
package app.convert;

import kotlin.jvm.internal.Intrinsics;

public final class InsertBlankPages implements ConvertOption {
    public final String afterSpec;

    public InsertBlankPages(String afterSpec) {
        Intrinsics.checkNotNullParameter(afterSpec, "afterSpec");
        this.afterSpec = afterSpec;
    }

    @Override
    public final String label() {
        return "插入空白页";
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InsertBlankPages)) return false;

        InsertBlankPages that = (InsertBlankPages) other;

        // Exact comparison that is sensitive to case and whitespace: "3" and " 3" are different
        // options.
        return Intrinsics.areEqual(this.afterSpec, that.afterSpec);
    }

    public final int hashCode() {
        return this.afterSpec.hashCode();
    }

    public final String toString() {
        return "InsertBlankPages(afterSpec=" + this.afterSpec + ")";
    }
}
