// Stand-in for BouncyCastle's SNTRUPrimeParameters under a renamed name.
package app.crypto.keys;

public final class OctetKeyParams {
}
