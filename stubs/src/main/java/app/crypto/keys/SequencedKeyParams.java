// Stand-in for BouncyCastle's FalconParameters under a renamed name.
package app.crypto.keys;

public final class SequencedKeyParams {
}
