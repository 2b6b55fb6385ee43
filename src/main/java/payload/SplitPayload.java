/*
 * Pairs a kind with body and digest byte arrays, either cloned from two given arrays or cut out of
 * one array.
 */
package payload;

import kotlin.collections.ArraysKt;
import org.bouncycastle.util.Arrays;


public final class SplitPayload extends C3.a_2 {
    public final byte[] body;
    public final byte[] digest;

    public SplitPayload(PayloadKind kind, byte[] data, byte[] hash) {
        super(kind);
        this.body = Arrays.clone(data);
        this.digest = Arrays.clone(hash);
    }

    public SplitPayload(PayloadKind kind, byte[] data) {
        super(kind);
        // The last 32 bytes are the digest, everything before them is the body
        int length = data.length - 32;
        this.body = ArraysKt.copyOfRange(data, 0, length);
        this.digest = ArraysKt.copyOfRange(data, length, data.length);
    }
}
