// Stand-in for BouncyCastle's XMSSPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class SlhPrivateKey extends app.util.SetUtils {
    public String algorithm;
    public app.crypto.LayeredParams params;
    public byte[] publicKey;
    public byte[] secret;
    public byte[] encoded;

    public byte[] getEncoded() {
        return encoded;
    }
}
