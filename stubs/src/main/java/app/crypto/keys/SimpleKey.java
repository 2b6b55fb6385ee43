// Stand-in for BouncyCastle's BIKEPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class SimpleKey extends app.util.SetUtils {
    public SimpleKeyParams algorithm;
    public byte[] bytes;
}
