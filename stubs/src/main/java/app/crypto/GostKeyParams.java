// Stand-in for BouncyCastle's CMCEPublicKey under a renamed name.
package app.crypto;

public final class GostKeyParams extends org.bouncycastle.pqc.asn1.CMCEPublicKey {
    public GostKeyParams(byte[] key) {
        super(key);
    }
}
