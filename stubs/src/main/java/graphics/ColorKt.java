// Stand-in for androidx.compose.ui.graphics.ColorKt / BlendMode equality under a renamed name (sRGB colours packed as argb << 32).
package graphics;

public final class ColorKt {
    private ColorKt() {
    }

    public static boolean isSameBlendMode(int a, int b) {
        return a == b;
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
