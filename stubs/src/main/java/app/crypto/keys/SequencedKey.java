// Stand-in for BouncyCastle's FalconPublicKeyParameters under a renamed name.
package app.crypto.keys;

public final class SequencedKey extends app.util.SetUtils {
    public SequencedKeyParams algorithm;
    public byte[] bytes;
}
