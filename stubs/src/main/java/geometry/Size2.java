// Stand-in for androidx.compose.ui.geometry.Size under a renamed name (two floats packed in a long).
package geometry;

public final class Size2 {
    public final long packedValue;

    public Size2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean equalsPacked(long a, long b) {
        return a == b;
    }
}
