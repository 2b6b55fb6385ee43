// Stand-in for BouncyCastle's DilithiumPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class DualPartKey extends app.util.SetUtils {
    public DualPartKeyParams algorithm;
    public byte[] firstPart;
    public byte[] secondPart;
}
