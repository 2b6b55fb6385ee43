// Stand-in for BouncyCastle's NTRULPRimeParameters under a renamed name.
package app.crypto.keys;

public final class ConcatKeyParams {
    public int length;
}
