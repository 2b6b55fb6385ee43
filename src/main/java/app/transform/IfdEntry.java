package app.transform;

/**
 * One TIFF directory entry: field type, value count and where its 4-byte value field starts.
 */
public final class IfdEntry {
    public final int type;
    public final int count;
    public final int valueOffset;

    public IfdEntry(int type, int count, int valueOffset) {
        this.type = type;
        this.count = count;
        this.valueOffset = valueOffset;
    }
}
