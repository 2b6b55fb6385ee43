/*
 * Inline text value paired with an integer count; value must be non-null.
 */
package app.markup;

import kotlin.jvm.internal.Intrinsics;


public final class PlainText implements Inline {
    public final int count;
    public final String value;

    public PlainText(int count, String value) {
        // The null check reports the parameter under the name "text".
        Intrinsics.checkNotNullParameter(value, "text");
        this.count = count;
        this.value = value;
    }
}
