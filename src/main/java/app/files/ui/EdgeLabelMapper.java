/*
 * Exposes a float formatter as a one-argument function object: f unboxes any Number argument to a
 * float and returns ReaderComposablesKt.formatPixels for it, and instance is the shared object.
 */
package app.files.ui;

public final class EdgeLabelMapper extends j2.h_2 implements i2.Function1 {
    public static final EdgeLabelMapper instance = new EdgeLabelMapper(1, ReaderComposablesKt.class, "edgeLabel", "edgeLabel(F)Ljava/lang/String;", 1);

    public EdgeLabelMapper(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object obj) {
        return ReaderComposablesKt.formatPixels(((Number) obj).floatValue());
    }
}
