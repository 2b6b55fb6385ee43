// Stand-in for BouncyCastle's QTESLAPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class EcPrivateKey extends app.util.SetUtils {
    public int algorithm;
    public byte[] bytes;
}
