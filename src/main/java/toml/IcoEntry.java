package toml;

/** A directory entry of an ICO file: size, colour depth, storage (PNG or DIB) and where its data lies. */
public final class IcoEntry {
    public final int width;
    public final int height;
    public final int bitDepth;
    public final boolean isPng;
    public final int offset;
    public final int length;

    public IcoEntry(int width, int height, int bitDepth, boolean isPng, int offset, int length) {
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
        this.isPng = isPng;
        this.offset = offset;
        this.length = length;
    }
}
