// Stand-in for BouncyCastle's FrodoPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class HssKeySpec extends app.util.SetUtils {
    public HssParams algorithm;
    public byte[] bytes;
}
