// Stand-in for BouncyCastle's SHA1Digest under a renamed name (schedule = its 80-word buffer).
package app.crypto;

public final class Schedule80Digest extends DigestBase {
    public int[] schedule;

    public Schedule80Digest() {
        super(new org.bouncycastle.crypto.digests.SHA1Digest());
    }
}
