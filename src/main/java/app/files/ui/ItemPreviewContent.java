package app.files.ui;

import app.convert.ConversionType;

/** Content of one row in the convert sheet's operation list: the title over its description. */
public final class ItemPreviewContent implements i2.f_2 {
    public final ConversionType type;

    /** Only kind 1 (an operation row) is built. */
    public ItemPreviewContent(int kind, ConversionType type) {
        this.type = type;
    }

    @Override
    public final Object d(Object scope, Object composerArg, Object changedArg) {
        L.p_2 composer = (L.p_2) composerArg;
        I.H3_2.b(this.type.title + "\n" + this.type.description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070);
        return U1.o_2.a;
    }
}
