package app.metadata;

/**
 * One block of an image file (a JPEG marker segment, a PNG chunk, a WebP chunk): where it lies,
 * what it is, and whether it only carries metadata that can go (its bytes kept then).
 */
public final class MetadataSegment {
    public final String format;
    public final String name;
    public final int offset;
    public final int size;
    public final boolean removable;
    public final byte[] data;

    public MetadataSegment(String format, String name, int offset, int size, boolean removable, byte[] data) {
        this.format = format;
        this.name = name;
        this.offset = offset;
        this.size = size;
        this.removable = removable;
        this.data = data;
    }

    /** Bytes the block takes in the file. */
    public int length() {
        return size;
    }
}
