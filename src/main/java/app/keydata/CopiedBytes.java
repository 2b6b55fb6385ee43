package app.keydata;

import org.bouncycastle.util.Arrays;

/**
 * Passes the sentinel marker to the superclass and stores a copy of the bytes (Arrays.clone).
 */
public final class CopiedBytes extends C3.a_2 {
    public final byte[] bytes;

    public CopiedBytes(Sentinels sentinel, byte[] bytes) {
        super(sentinel);
        this.bytes = Arrays.clone(bytes);
    }
}
