// Stand-in for BouncyCastle's HSSPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class RsaPrivateKey extends app.util.SetUtils {
    public int version;
    public RsaPublicKey publicKey;
}
