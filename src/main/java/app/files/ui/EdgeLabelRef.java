/*
 * Exposes ReaderComposablesKt.formatPixels as the shared one-argument callable edgeLabel. f
 * unboxes any Number argument to float, so a non-Number argument throws ClassCastException.
 */
package app.files.ui;

import i2.c_2;
import j2.h_2;

public final class EdgeLabelRef extends h_2 implements c_2 {
    public static final EdgeLabelRef edgeLabel = new EdgeLabelRef(1, ReaderComposablesKt.class, "edgeLabel", "edgeLabel(F)Ljava/lang/String;", 1);

    @Override
    public final Object f(Object p0) {
        return ReaderComposablesKt.formatPixels(((Number) p0).floatValue());
    }

    public EdgeLabelRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
