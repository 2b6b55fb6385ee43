// Stand-in for BouncyCastle's DilithiumParameters under a renamed name.
package app.crypto.keys;

public final class DualPartKeyParams {
}
