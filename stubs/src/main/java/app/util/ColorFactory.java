// Stand-in for BouncyCastle's Arrays.clone(byte[]) under a renamed name (toBytes).
package app.util;

public final class ColorFactory {
    private ColorFactory() {
    }

    public static byte[] toBytes(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }
}
