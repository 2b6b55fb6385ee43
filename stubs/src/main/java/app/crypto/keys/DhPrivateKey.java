// Stand-in for BouncyCastle's PicnicPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class DhPrivateKey extends app.util.SetUtils {
    public DhParams algorithm;
    public byte[] bytes;
}
