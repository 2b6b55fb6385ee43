/*
 * Singleton option for exporting the images stored in an icon file.
 */
package app.convert;

/** 导出图标里的画面。 */
public final class IcoToImages implements ConvertOption {

    public static final IcoToImages INSTANCE = new IcoToImages();

    @Override
    public final String label() {
        return "导出图标里的画面";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof IcoToImages)) {
            return false;
        }

        // Any IcoToImages equals any other, including instances made outside INSTANCE, so a
        // constant hash is consistent.
        return true;
    }

    @Override
    public final int hashCode() {
        return -297205466;
    }

    @Override
    public final String toString() {
        return "IcoToImages";
    }
}
