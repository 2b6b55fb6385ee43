package exif;

/** The index-th rational of a TIFF value that starts at start, as text (8 bytes each). */
public final class ElementAccessor implements i2.c_2 {
    public final RationalReader reader;
    public final byte[] data;
    public final int start;

    public ElementAccessor(RationalReader reader, byte[] data, int start) {
        this.reader = reader;
        this.data = data;
        this.start = start;
    }

    @Override
    public Object f(Object index) {
        return reader.read(data, start + 8 * ((Number) index).intValue());
    }
}
