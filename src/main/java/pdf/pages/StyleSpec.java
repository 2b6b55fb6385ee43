/*
 * Style decision returned by LineClassifier.classify: a style name with level, optional flag and
 * enabled bit.
 */
package pdf.pages;

import kotlin.jvm.internal.Intrinsics;


public final class StyleSpec {
    public final boolean enabled;
    public final Boolean flag;
    public final int level;
    public final String style;

    public StyleSpec(String str, int i, Boolean bool, boolean z, int i2) {
        // Bits 2, 4 and 8 of the mask replace the passed level, flag and enabled with 0, null and
        // false.
        i = (i2 & 2) != 0 ? 0 : i;
        bool = (i2 & 4) != 0 ? null : bool;
        z = (i2 & 8) != 0 ? false : z;
        Intrinsics.checkNotNullParameter(str, "style");
        this.style = str;
        this.level = i;
        this.flag = bool;
        this.enabled = z;
    }
}
