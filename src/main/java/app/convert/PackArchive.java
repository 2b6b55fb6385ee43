/*
 * Parameterless option for packing input into a ZIP archive, shared through INSTANCE.
 */
package app.convert;

public final class PackArchive implements ConvertOption {
    public static final PackArchive INSTANCE = new PackArchive();

    @Override
    public final String label() {
        return "打包成 ZIP";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any PackArchive equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return 1040920327;
    }

    @Override
    public final String toString() {
        return "PackArchive";
    }
}
