// Stand-in for BouncyCastle's KyberPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class PairedKey extends app.util.SetUtils {
    public PairedKeyParams algorithm;
    public byte[] firstPart;
    public byte[] secondPart;
}
