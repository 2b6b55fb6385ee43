// Stand-in for BouncyCastle's KyberParameters under a renamed name.
package app.crypto.keys;

public final class PairedKeyParams {
}
