package pdf.pages;

import java.io.ByteArrayInputStream;

/** Supplies a fresh stream over bytes on every call; kind 3 is the only lambda of this shape. */
public final class ByteArrayFunction implements i2.a_2 {
    public final byte[] bytes;

    public ByteArrayFunction(int kind, byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public final Object a() {
        return new ByteArrayInputStream(bytes);
    }
}
