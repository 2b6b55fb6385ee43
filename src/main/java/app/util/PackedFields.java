package app.util;

/**
 * Reads layout constraints packed into a long: two low bits say which of the four values gets the
 * widest field, then min width, min height, max width + 1 and max height + 1 (0 = unbounded).
 */
public final class PackedFields {
    private static final int[] WIDTH_MASK = {0x1FFF, 0x7FFF, 0xFFFF, 0x3FFFF};
    private static final int[] HEIGHT_MASK = {0x3FFFF, 0xFFFF, 0x7FFF, 0x1FFF};
    private static final int[] MIN_HEIGHT_OFFSET = {15, 17, 18, 20};

    private PackedFields() {
    }

    public static boolean hasConstraint(long packed) {
        return ((int) (packed >> 33) & WIDTH_MASK[(int) (packed & 3)]) != 0;
    }

    public static int minLines(long packed) {
        return (int) (packed >> 2) & WIDTH_MASK[(int) (packed & 3)];
    }

    public static int maxLines(long packed) {
        int width = (int) (packed >> 33) & WIDTH_MASK[(int) (packed & 3)];
        return width == 0 ? Integer.MAX_VALUE : width - 1;
    }

    public static int maxHeightPx(long packed) {
        int focus = (int) (packed & 3);
        int height = (int) (packed >> (MIN_HEIGHT_OFFSET[focus] + 31)) & HEIGHT_MASK[focus];
        return height == 0 ? Integer.MAX_VALUE : height - 1;
    }
}
