// Stand-in for BouncyCastle's Arrays.clone(byte[]) under an R8-merged, renamed class.
package Q0;

public final class ColorFactory {
    public static byte[] m(byte[] data) {
        return org.bouncycastle.util.Arrays.clone(data);
    }
}
