// Stand-in for BouncyCastle's GF2Matrix under a renamed name.
package app.crypto;

public final class BitMatrix extends org.bouncycastle.pqc.legacy.math.linearalgebra.GF2Matrix {
    public BitMatrix(byte[] encoded) {
        super(encoded);
    }
}
