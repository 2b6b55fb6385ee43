// Stand-in for BouncyCastle's McElieceCCA2PublicKey under a renamed name.
package app.crypto;

public final class MatrixKeyData extends org.bouncycastle.pqc.asn1.McElieceCCA2PublicKey {
    public MatrixKeyData(int n, int t, BitMatrix g, AlgorithmId digest) {
        super(n, t, g, digest);
    }
}
