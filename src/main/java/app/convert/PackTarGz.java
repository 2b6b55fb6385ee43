/*
 * Parameterless option for packing input into a tar.gz archive, shared through INSTANCE.
 */
package app.convert;

public final class PackTarGz implements ConvertOption {
    public static final PackTarGz INSTANCE = new PackTarGz();

    @Override
    public final String label() {
        return "打包成 tar.gz";
    }

    @Override
    public final boolean equals(Object obj) {
        // Any PackTarGz equals any other one, which matches the constant hashCode.
        return this == obj || (obj != null && getClass() == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return -1014264067;
    }

    @Override
    public final String toString() {
        return "PackTarGz";
    }
}
