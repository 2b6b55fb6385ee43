// Stand-in for BouncyCastle's XMSSMTPublicKey under a renamed name.
package app.crypto;

public final class LayeredKeyData extends org.bouncycastle.pqc.asn1.XMSSMTPublicKey {
    public LayeredKeyData(byte[] publicSeed, byte[] root) {
        super(publicSeed, root);
    }
}
