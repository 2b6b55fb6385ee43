// Stand-in for BouncyCastle's XMSSPublicKey under a renamed name.
package app.crypto;

public final class SlhKeyData extends org.bouncycastle.pqc.asn1.XMSSPublicKey {
    public SlhKeyData(byte[] publicSeed, byte[] root) {
        super(publicSeed, root);
    }
}
