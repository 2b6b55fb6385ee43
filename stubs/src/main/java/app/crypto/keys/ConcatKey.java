// Stand-in for BouncyCastle's NTRULPRimePublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class ConcatKey extends app.util.SetUtils {
    public ConcatKeyParams algorithm;
    public byte[] firstPart;
    public byte[] secondPart;
}
