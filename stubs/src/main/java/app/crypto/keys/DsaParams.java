// Stand-in for BouncyCastle's SPHINCSPlusParameters under a renamed name.
package app.crypto.keys;

public final class DsaParams {
}
