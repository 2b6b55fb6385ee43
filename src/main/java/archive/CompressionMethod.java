package archive;

/** ZIP compression methods this app can read, with their ZIP method ids. */
public enum CompressionMethod {
    Stored(0),
    Deflate(8);

    public static final b2.a_2 methods = new b2.a_2(values());

    public final int id;

    CompressionMethod(int id) {
        this.id = id;
    }
}
