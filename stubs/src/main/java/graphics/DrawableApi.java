// Stand-in for R8's API-level outline of AnimatedImageDrawable.setRepeatCount(REPEAT_INFINITE) under a renamed name.
package graphics;

import android.graphics.drawable.AnimatedImageDrawable;

public final class DrawableApi {
    private DrawableApi() {
    }

    public static void repeatForever(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
    }
}
