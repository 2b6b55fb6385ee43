// Stand-in for BouncyCastle's FrodoParameters under a renamed name.
package app.crypto.keys;

public final class HssParams {
}
