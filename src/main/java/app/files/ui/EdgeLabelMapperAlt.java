/*
 * Behaves the same as EdgeLabelMapper under a separate class: f turns its Number argument into a
 * float and returns ReaderComposablesKt.formatPixels for it, and instance is shared.
 */
package app.files.ui;

public final class EdgeLabelMapperAlt extends j2.h_2 implements i2.Function1 {
    public static final EdgeLabelMapperAlt instance = new EdgeLabelMapperAlt(1, ReaderComposablesKt.class, "edgeLabel", "edgeLabel(F)Ljava/lang/String;", 1);

    public EdgeLabelMapperAlt(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object obj) {
        return ReaderComposablesKt.formatPixels(((Number) obj).floatValue());
    }
}
