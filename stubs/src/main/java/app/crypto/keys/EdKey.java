// Stand-in for BouncyCastle's SABERPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class EdKey extends app.util.SetUtils {
    public EdParams algorithm;
    public byte[] bytes;
}
