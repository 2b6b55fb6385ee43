// Stand-in for BouncyCastle's Digest (GeneralDigest / LongDigest) under a renamed name, over a real digest.
package app.crypto;

public abstract class DigestBase {
    private final org.bouncycastle.crypto.Digest digest;

    DigestBase(org.bouncycastle.crypto.Digest digest) {
        this.digest = digest;
    }

    public final void reset() {
        digest.reset();
    }
}
