package app.markup;

/** Text encoded into a charset: the bytes and how many code points it could not hold. */
public final class EncodeResult {
    public final int unmappable;
    public final byte[] bytes;

    public EncodeResult(int unmappable, byte[] bytes) {
        this.unmappable = unmappable;
        this.bytes = bytes;
    }
}
