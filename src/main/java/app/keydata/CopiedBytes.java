package app.keydata;

import Q0.ColorFactory;

/**
 * Passes the sentinel marker to the superclass and stores bytes through ColorFactory.m.
 */
public final class CopiedBytes extends C3.a_2 {
    public final byte[] bytes;

    public CopiedBytes(Sentinels sentinel, byte[] bytes) {
        super(sentinel);
        this.bytes = ColorFactory.m(bytes);
    }
}
