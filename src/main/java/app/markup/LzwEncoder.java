package app.markup;

import java.util.ArrayList;

/** Packs variable-width LZW codes least significant bit first into bytes, as GIF stores them. */
public final class LzwEncoder {
    public final ArrayList out = new ArrayList();
    public int bitBuffer;
    public int bitCount;

    public void write(int code, int size) {
        bitBuffer |= code << bitCount;
        bitCount += size;
        while (bitCount >= 8) {
            out.add(Byte.valueOf((byte) (bitBuffer & 0xFF)));
            bitBuffer >>>= 8;
            bitCount -= 8;
        }
    }
}
