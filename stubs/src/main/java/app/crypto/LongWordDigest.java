// Stand-in for BouncyCastle's SHA384Digest (kind 0) and SHA512Digest (kind 1) under a renamed name.
package app.crypto;

public final class LongWordDigest extends DigestBase {
    public LongWordDigest(int kind) {
        super(kind == 0 ? new org.bouncycastle.crypto.digests.SHA384Digest() : new org.bouncycastle.crypto.digests.SHA512Digest());
    }
}
