// Stand-in for BouncyCastle's NHPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class XdhPublicKey extends app.util.SetUtils {
    public byte[] bytes;
}
