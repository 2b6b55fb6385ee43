// Stand-in for kotlin.math.MathKt / kotlin.text.CharsKt members under their R8 name; y is the app's file-size text.
package l2;

import kotlin.math.MathKt;
import kotlin.text.CharsKt;

public final class a_2 {
    private a_2() {
    }

    public static boolean H(char c) {
        return CharsKt.isWhitespace(c);
    }

    public static int S(double x) {
        return MathKt.roundToInt(x);
    }

    public static int T(float x) {
        return MathKt.roundToInt(x);
    }

    public static String y(long bytes) {
        return app.util.Formats.size(bytes);
    }
}
