// Stand-in for R8-merged androidx.compose.ui.graphics helpers: a RectangleShape (a radius tag), BlendMode/FilterQuality/StrokeCap/StrokeJoin equality, toArgb (C), BlendMode to PorterDuff (F).
package e0;

import android.graphics.PorterDuff;

public final class I_2 {
    public static final Float a = 0f;

    private I_2() {
    }

    public static boolean o(int a, int b) {
        return a == b;
    }

    public static boolean q(int a, int b) {
        return a == b;
    }

    public static boolean r(int a, int b) {
        return a == b;
    }

    public static boolean s(int a, int b) {
        return a == b;
    }

    /**
     * Takes the high 32 bits as ARGB, which holds only for sRGB colours, while Compose's toArgb
     * first converts other colour spaces to sRGB.
     */
    public static int C(long color) {
        return (int) (color >>> 32);
    }

    public static PorterDuff.Mode F(int blendMode) {
        PorterDuff.Mode[] modes = PorterDuff.Mode.values();
        switch (blendMode) {
            case 12:
                return PorterDuff.Mode.ADD;
            case 13:
                return PorterDuff.Mode.MULTIPLY;
            case 14:
                return PorterDuff.Mode.SCREEN;
            case 15:
                return PorterDuff.Mode.OVERLAY;
            case 16:
                return PorterDuff.Mode.DARKEN;
            case 17:
                return PorterDuff.Mode.LIGHTEN;
            default:
                return blendMode >= 0 && blendMode < 12 ? modes[blendMode] : PorterDuff.Mode.SRC_OVER;
        }
    }
}
