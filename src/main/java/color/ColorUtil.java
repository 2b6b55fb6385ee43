package color;

public final class ColorUtil {
    private ColorUtil() {
    }

    /** Channel 0, 1 or 2 (red, green, blue) of an RGB colour. */
    public static int channel(int rgb, int index) {
        return rgb >> (16 - 8 * index) & 0xFF;
    }
}
