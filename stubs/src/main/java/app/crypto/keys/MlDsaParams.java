// Stand-in for BouncyCastle's SIKEParameters under a renamed name.
package app.crypto.keys;

public final class MlDsaParams {
}
