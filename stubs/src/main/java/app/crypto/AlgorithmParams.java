// Stand-in for BouncyCastle's SPHINCS256KeyParams under a renamed name.
package app.crypto;

public final class AlgorithmParams extends org.bouncycastle.pqc.asn1.SPHINCS256KeyParams {
    public AlgorithmParams(AlgorithmId treeDigest) {
        super(treeDigest);
    }
}
