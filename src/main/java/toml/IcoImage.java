package toml;

/** One picture of an ICO file: either its embedded PNG bytes or its ARGB pixels, row by row. */
public final class IcoImage {
    public final int width;
    public final int height;
    public final int[] pixels;
    public final byte[] png;

    public IcoImage(int width, int height, int[] pixels, byte[] png) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
        this.png = png;
    }
}
