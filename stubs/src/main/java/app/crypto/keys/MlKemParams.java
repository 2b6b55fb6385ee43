// Stand-in for BouncyCastle's NTRUParameters under a renamed name.
package app.crypto.keys;

public final class MlKemParams {
}
