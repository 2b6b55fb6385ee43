// Stand-in for BouncyCastle's SPHINCSPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class EcPublicKey extends app.util.SetUtils {
    public String algorithm;
    public byte[] bytes;
}
