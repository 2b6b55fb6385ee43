// Stand-in for BouncyCastle's SNTRUPrimePublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class OctetKey extends app.util.SetUtils {
    public OctetKeyParams algorithm;
    public byte[] bytes;
}
