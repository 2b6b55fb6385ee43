/*
 * Stateless option with no fields, shared through INSTANCE, with equality by class alone. The
 * constant hash keeps hashCode in step with equals, which also accepts instances other than
 * INSTANCE.
 */
package app.convert;

public final class UntarArchive implements ConvertOption {
    public static final UntarArchive INSTANCE = new UntarArchive();

    @Override
    public final String label() {
        return "解开这个包";
    }

    @Override
    public final String toString() {
        return "UntarArchive";
    }

    @Override
    public final int hashCode() {
        return -2097281576;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UntarArchive)) return false;
        return true;
    }
}
