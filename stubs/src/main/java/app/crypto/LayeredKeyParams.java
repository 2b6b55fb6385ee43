// Stand-in for BouncyCastle's XMSSMTKeyParams under a renamed name.
package app.crypto;

public final class LayeredKeyParams extends org.bouncycastle.pqc.asn1.XMSSMTKeyParams {
    public LayeredKeyParams(int height, int layers, AlgorithmId treeDigest) {
        super(height, layers, treeDigest);
    }
}
