// Stand-in for BouncyCastle's XMSSParameters / XMSSMTParameters under a renamed name.
package app.crypto;

public final class LayeredParams {
    public int height;
    public int layers;
}
