// Stand-in for BouncyCastle's PicnicParameters under a renamed name.
package app.crypto.keys;

public final class DhParams {
}
