// Stand-in for BouncyCastle's XMSSMTPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class SlhPublicKey extends app.util.SetUtils {
    public String algorithm;
    public app.crypto.LayeredParams params;
    public byte[] publicKey;
    public byte[] secret;
    public byte[] encoded;

    public byte[] encodedBytes() {
        return encoded;
    }
}
