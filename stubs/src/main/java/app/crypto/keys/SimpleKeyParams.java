// Stand-in for BouncyCastle's BIKEParameters under a renamed name.
package app.crypto.keys;

public final class SimpleKeyParams {
}
