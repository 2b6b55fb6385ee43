// Stand-in for BouncyCastle's SPHINCSPlusPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class DsaPublicKey extends app.util.SetUtils {
    public DsaParams algorithm;
    public byte[] encoded;

    public byte[] getEncoded() {
        return encoded;
    }
}
