// Stand-in for BouncyCastle's McElieceCCA2PublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class MatrixPublicKey extends app.util.SetUtils {
    public String algorithm;
    public int codeLength;
    public int errorCount;
    public app.crypto.BitMatrix matrix;
}
