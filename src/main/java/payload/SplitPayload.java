package payload;

import Q0.g_2;

public final class SplitPayload extends C3.a_2 {
    public final byte[] body;
    public final byte[] digest;

    public SplitPayload(PayloadKind kind, byte[] data, byte[] hash) {
        super(kind);
        this.body = g_2.m(data);
        this.digest = g_2.m(hash);
    }

    /**
     * Splits one buffer, so 100 bytes give a 68-byte body and a 32-byte digest. Inputs shorter
     * than 32 bytes give a negative split point.
     */
    public SplitPayload(PayloadKind kind, byte[] data) {
        super(kind);
        // The last 32 bytes are the digest, everything before them is the body
        int length = data.length - 32;
        this.body = g_2.s(data, 0, length);
        this.digest = g_2.s(data, length, data.length);
    }
}
