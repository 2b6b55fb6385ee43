// Stand-in for BouncyCastle's CryptoServicesRegistrar constraint check; the wrapped real digests check on construction.
package app.crypto;

public final class DigestServices {
    public static void check() {
    }
}
