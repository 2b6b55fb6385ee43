// Stand-in for BouncyCastle's SIKEPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class MlDsaKey extends app.util.SetUtils {
    public MlDsaParams algorithm;
    public byte[] bytes;
}
