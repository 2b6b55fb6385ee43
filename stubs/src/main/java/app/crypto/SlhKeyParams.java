// Stand-in for BouncyCastle's XMSSKeyParams under a renamed name.
package app.crypto;

public final class SlhKeyParams extends org.bouncycastle.pqc.asn1.XMSSKeyParams {
    public SlhKeyParams(int height, AlgorithmId treeDigest) {
        super(height, treeDigest);
    }
}
