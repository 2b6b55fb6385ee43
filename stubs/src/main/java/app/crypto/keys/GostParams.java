// Stand-in for BouncyCastle's CMCEParameters under a renamed name.
package app.crypto.keys;

public final class GostParams {
}
