/*
 * Renders one toolbar slot whose content is cast according to kind. Kind 0 passes a ConversionType
 * title to H3_2.b, kind 1 passes its o3_2 item to I.T0_2.j, and any other kind passes an
 * ItemFilter label to H3_2.b.
 */
package app.files.ui;

import I.H3_2;
import I.o3_2;

/**
 * kind decides how content is cast. Kind 0 expects a ConversionType, kind 1 an o3_2, and any other
 * kind a LabeledItem. A mismatched pair throws ClassCastException.
 */
public final class ToolbarContent implements i2.e_2 {
    public final int kind;
    public final Object content;

    public ToolbarContent(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object e(Object composerArg, Object changed) {
        int which = this.kind;
        Object item = this.content;
        switch (which) {
            case 0:
                L.p_2 composer = (L.p_2) composerArg;
                // When the low two bits of changed equal 2 and composer.z() returns true, only
                // composer.N() runs. The content is not cast on that pass, so a mismatched content
                // does not throw then.
                if ((((Number) changed).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                    break;
                } else {
                    String str = ((app.convert.ConversionType) item).title;
                    H3_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, 0, 3072, 122878);
                    break;
                }
            case 1:
                L.p_2 composer2 = (L.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.z()) {
                    composer2.N();
                    break;
                } else {
                    I.T0_2.j((o3_2) item, null, null, composer2, 6);
                    break;
                }
            default:
                L.p_2 composer3 = (L.p_2) composerArg;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.z()) {
                    composer3.N();
                    break;
                } else {
                    // Any kind other than 0 and 1 casts content to ItemFilter and reads its label.
                    String str2 = ((ItemFilter) item).label;
                    H3_2.b(str2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer3, 0, 3072, 122878);
                    break;
                }
        }
        // Every branch returns the same unit value.
        return U1.o_2.a;
    }
}
