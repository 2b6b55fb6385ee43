/*
 * Stateless option with no fields, shared through INSTANCE, with equality by class alone. The
 * constant hash keeps hashCode in step with equals, which also accepts instances other than
 * INSTANCE.
 */
package app.convert;

public final class UnpackArchive implements ConvertOption {
    public static final UnpackArchive INSTANCE = new UnpackArchive();

    @Override
    public final String label() {
        return "解压";
    }

    @Override
    public final String toString() {
        return "UnpackArchive";
    }

    @Override
    public final int hashCode() {
        return -580974770;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UnpackArchive)) return false;
        return true;
    }
}
