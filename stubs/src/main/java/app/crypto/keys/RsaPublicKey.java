// Stand-in for BouncyCastle's LMSPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class RsaPublicKey extends app.util.SetUtils {
    public byte[] encoded;

    public byte[] getEncoded() {
        return encoded;
    }
}
