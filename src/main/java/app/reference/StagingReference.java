package app.reference;

import app.export.ExportModule;

/** Function reference ExportModule::staging, (extension) → a new output file; kind only told R8's merged call sites apart. */
public final class StagingReference extends j2.h_2 implements app.functions.ComposableContent {
    public StagingReference(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object f(Object extension) {
        return ((ExportModule) i).staging((String) extension);
    }
}
