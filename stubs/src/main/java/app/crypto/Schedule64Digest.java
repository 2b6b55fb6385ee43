// Stand-in for BouncyCastle's SHA224Digest (kind 0) and SHA256Digest (kind 1) under a renamed name.
package app.crypto;

public final class Schedule64Digest extends DigestBase {
    public int[] schedule;

    public Schedule64Digest(int kind) {
        super(kind == 0 ? new org.bouncycastle.crypto.digests.SHA224Digest() : new org.bouncycastle.crypto.digests.SHA256Digest());
    }
}
