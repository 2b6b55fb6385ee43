// Stand-in for BouncyCastle's CMCEPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class GostPrivateKey extends app.util.SetUtils {
    public GostParams algorithm;
    public byte[] bytes;
}
