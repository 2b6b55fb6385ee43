// Stand-in for BouncyCastle's NTRUPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class MlKemKey extends app.util.SetUtils {
    public MlKemParams algorithm;
    public byte[] bytes;
}
