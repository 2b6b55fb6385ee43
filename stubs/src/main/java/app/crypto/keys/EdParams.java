// Stand-in for BouncyCastle's SABERParameters under a renamed name.
package app.crypto.keys;

public final class EdParams {
}
